// Stand-in for com.yarolegovich:discrete-scrollview (not served by Maven Central): changes an item
// view by its distance from the centre (0 = centred, -1/1 = one item to the side).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
