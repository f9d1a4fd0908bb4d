/*
 * Lists the language names from a string resource array in a vertical RecyclerView through
 * LanguageAdapter.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.databinding.FragmentLanguageBinding
import com.dorvitra.hidemedia.main.adapter.LanguageAdapter

class LanguageFragment : BaseFragment(R.layout.fragment_language) {
    private var binding: FragmentLanguageBinding? = null
    private var languages: Array<String>? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLanguageBinding.bind(view)
        languages = resources.getStringArray(R.array.lang_name)
        binding?.rvLang?.let {
            it.layoutManager = LinearLayoutManager(context)
        }
        // The cast cannot fail because languages was just assigned; with no host activity the
        // adapter stays null and the list shows nothing.
        val adapter = activity?.let { LanguageAdapter(it,languages as Array<String>) }
        binding?.rvLang?.adapter = adapter
    }
}
