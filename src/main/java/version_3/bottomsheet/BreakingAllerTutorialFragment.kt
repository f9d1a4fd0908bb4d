/*
 * Shows a tutorial as a bottom sheet that uses the app's bottom-sheet dialog theme. Once the
 * layout is inflated, the fragment passes the clicks of its acknowledgement button to a
 * ClickHandler, which it builds with this fragment instance.
 */
package version_3.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ads.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.dorvitra.applock.R

class BreakingAllerTutorialFragment : BottomSheetDialogFragment() {

    companion object {

        const val DEFAULT_VALUE = 0

    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned view to its own
        // window, so the inflater must not add it to container.
        return inflater.inflate(R.layout.fragment_breakingalert_tutorial, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var banner = view.findViewById<LinearLayout>(R.id.ads_banner)

        var button = view.findViewById<MaterialButton>(R.id.ok_i_understand)
        // The handler gets this fragment instead of a lambda, so the click logic sits in
        // ClickHandler and keeps a reference to the sheet.
        button.setOnClickListener(ClickHandler(this))
    }




}
