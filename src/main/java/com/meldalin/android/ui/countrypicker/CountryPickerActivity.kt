/*
 * Lets the rider pick a country from the list that Utils.getCountryList builds, and hands it back
 * to the calling screen. A tapped CountryCode goes back through setResult just before finish; the
 * back arrow only finishes, so the caller gets the platform's default RESULT_CANCELED with no
 * extra.
 */
package com.meldalin.android.ui.countrypicker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityCountryBinding
import com.meldalin.android.databinding.RowCountryBinding
import com.meldalin.android.model.CountryCode
import com.meldalin.android.utility.Utils

/**
 * The list of countries; the tapped one goes back as RESULT_OK with OBJ_COUNTRY.
 */
class CountryPickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityCountryBinding>(this, R.layout.activity_country)
        binding.includeAppbar.onBackClickListener { finish() }
        binding.rvCountry.layoutManager = LinearLayoutManager(this)
        // The adapter gets the whole list at once and calls this lambda with the tapped row's
        // country, so a result is set only by a row tap.
        binding.rvCountry.adapter = CountryAdapter(Utils.getCountryList(this)) { country ->
            setResult(RESULT_OK, Intent().putExtra(BundleConstant.OBJ_COUNTRY, country))
            finish()
        }
    }

    /**
     * A fixed-list adapter: the list is never changed after construction, so it sends no change
     * notifications.
     */
    private class CountryAdapter(
        private val countries: List<CountryCode>,
        private val onSelect: (CountryCode) -> Unit
    ) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

        class ViewHolder(val binding: RowCountryBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(RowCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = countries.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val country = countries[position]
            holder.binding.txtFlag.text = country.flag
            holder.binding.txtCountryName.text = country.name
            holder.binding.txtDialCode.text = country.dialCode
            // The listener is set again on every bind, so a recycled row reports the country it
            // shows now, not the one it first held.
            holder.binding.root.setOnClickListener { onSelect(country) }
        }
    }
}
