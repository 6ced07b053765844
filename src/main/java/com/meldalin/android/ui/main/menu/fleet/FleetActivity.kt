/*
 * Binds the fleet list to the view model's adapter, loads the fleets once in init, and sends a
 * trimmed code to joinFleet from the join button. onResume recomputes isLocationDisable each time
 * the screen returns. observeEvents turns view model events into finishing, a toast with a cleared
 * field, or an error on the code input.
 */
package com.meldalin.android.ui.main.menu.fleet

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityFleetBinding
import com.meldalin.common.repository.request.JoinFleetReqModel
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Private fleets (company, university): the ones the rider has joined, or an empty view, and a
 * code to join another. Both need the location on.
 */
@AndroidEntryPoint(BaseActivity::class)
class FleetActivity : Hilt_FleetActivity<ActivityFleetBinding, FleetViewModel>() {

    override fun getLayoutId() = R.layout.activity_fleet

    override fun init() {
        binding.includeAppbar.setTitle(getString(R.string.Private_Fleet_Title))
        binding.rvFleetList.layoutManager = LinearLayoutManager(this)
        binding.rvFleetList.adapter = viewModel.adapterFleet
        binding.includeEnableLocation.btnEnableLocation.setOnClickListener { checkPermissionAndLocationNavigate() }
        binding.layoutFleetCode.btnJoinFleet.setOnClickListener {
            // The old error is cleared before the request, so only the answer to this code is
            // shown.
            binding.layoutFleetCode.txtInputFleetCode.error = null
            viewModel.joinFleet(JoinFleetReqModel(code = binding.layoutFleetCode.edtFleetCode.text.toString().trim()))
        }
        viewModel.getAllFleets()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so turning location on in settings and coming back updates the
        // screen.
        binding.isLocationDisable = !isLocationEnable()
    }

    override fun observeEvents() {
        viewModel.actionEvent.observe(this) {
            when (it) {
                is FleetViewContract.OnBackEvent -> finish()
                is FleetViewContract.OnJoinFleetSuccess -> {
                    // The field is emptied after a join; the view model reloads the list.
                    binding.layoutFleetCode.edtFleetCode.setText("")
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
                is FleetViewContract.OnError -> binding.layoutFleetCode.txtInputFleetCode.error = it.message
                // The observed value is nullable, and null is ignored.
                null -> {}
            }
        }
    }
}
