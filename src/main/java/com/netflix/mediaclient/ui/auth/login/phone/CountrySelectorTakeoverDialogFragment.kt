/*
 * Full-screen dialog that lists countries from the activity-scoped sign-in view model. It sends
 * the tapped country back to that view model and then closes. The country code passed to
 * newInstance travels in the arguments. It marks the matching row every time the country list
 * changes.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding

/**
 * Full-screen list of the countries a phone number can be entered for; the chosen country goes to
 * the sign-in view model.
 */
class CountrySelectorTakeoverDialogFragment : DialogFragment() {

    /**
     * A fun interface, so a lambda can stand in for a listener.
     */
    fun interface OnCountrySelectedListener {
        fun onCountrySelected(country: PhoneCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCountrySelectorTakeoverBinding.inflate(inflater, container)
        val activity = requireActivity()
        // Scoped to the activity rather than the fragment, so the selection reaches the same
        // instance the sign-in screen observes.
        val viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity)).get(SdkAuthViewModel::class.java)
        // Null when newInstance was given null; then no row is marked current, because a
        // case-insensitive compare with null is false.
        val current = requireArguments().getString(ARG_COUNTRY_CODE)
        val adapter = CountryAdapter({ country ->
            viewModel.handleCountryCodeSelected(country)
            dismiss()
        }, null)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        // Bound to the view's lifecycle so it stops after onDestroyView. Each update rebuilds
        // every row and re-marks the current country by id, ignoring case.
        viewModel.countries.observe(viewLifecycleOwner) { countries ->
            adapter.swapData(countries.map { PhoneCodeListWrapper(it, it.id.equals(current, ignoreCase = true)) })
        }
        return binding.root
    }

    companion object {
        private const val ARG_COUNTRY_CODE = "countryCode"

        /**
         * Keeping the code in arguments lets it survive the fragment being recreated.
         */
        fun newInstance(countryCode: String?): CountrySelectorTakeoverDialogFragment =
            CountrySelectorTakeoverDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_COUNTRY_CODE, countryCode) }
            }
    }
}
