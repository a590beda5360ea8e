/*
 * Feeds a RecyclerView with countries, each row showing a country name and its phone code. The
 * constructor and swapData both route the list through sortData, which puts the current-location
 * entry first and orders the rest by name. Binding fills the text and sets a tap handler that
 * passes the row's country to the listener. It also highlights the current-location row with a
 * label and background. A null list is shown as zero rows.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R
import kotlin.comparisons.compareBy
import com.netflix.nfgsdk.databinding.ListItemCountrySelectorTakeoverBinding as SocialPlayerCards

/** Shows list of countries by name and phone code in a recycler view
 * @param listener a listener that can be notified when a country is selected in the list
 * @param countryList a list of countries and phone codes to display
 */
class CountryAdapter(
    private val listener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?,
    countryList: List<PhoneCodeListWrapper>?
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    /**
     * The init block replaces this value right away with the sorted copy.
     */
    private var countries: List<PhoneCodeListWrapper>? = countryList
    init {
        this.countries = sortData(countryList)
    }

    /**
     * Both keys sort false before true, and !currentLocation is false for the current location, so
     * that entry comes first. For example, B, A and C(current) become C, A, B. Null input returns
     * null.
     */
    fun sortData(countryList: List<PhoneCodeListWrapper>?): List<PhoneCodeListWrapper>? {
        return countryList?.sortedWith(
            compareBy(
                { !it.currentLocation }, { it.phoneCode.name }
            )
        )
    }

    fun swapData(data: List<PhoneCodeListWrapper>?) {
        countries = sortData(data)
        // The whole list is re-sorted, so every row is refreshed rather than a computed diff.
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return countries?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val phoneCode = countries?.get(position)
        // If the entry or its phoneCode is null, nothing is bound for this row.
        phoneCode?.phoneCode?.let { country ->
            val name = country.name
            val code = country.code

            // If the context is null, the text is set to null.
            holder.textView.text = holder.itemView.context?.getString(R.string.country_name_and_phone_code, name, code)

            // The click listener is replaced on every bind, so a recycled row reports its current
            // country.
            holder.itemView.setOnClickListener {
                listener?.onCountrySelected(country)
            }
            // Both branches set the label and the background, so a recycled row never keeps
            // another row's highlight.
            if (phoneCode.currentLocation) {
                holder.currentLocationLabel.visibility = View.VISIBLE
                holder.itemView.setBackgroundResource(R.drawable.selected_country_background)
            } else {
                holder.currentLocationLabel.visibility = View.GONE
                holder.itemView.background = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.list_item_country_selector_takeover,
                    parent,
                    false
                )
        )
    }

    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = SocialPlayerCards.bind(itemView)
        val textView: TextView = binding.textView
        val currentLocationLabel: TextView = binding.currentLocationLabel
    }
}
