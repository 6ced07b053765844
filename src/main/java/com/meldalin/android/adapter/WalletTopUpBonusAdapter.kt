/*
 * Lists wallet top-up amounts as selectable cards, each paired by index with a bonus amount and
 * shown with a currency name. setDataList replaces both lists and redraws the rows, and
 * updateCoverFlowView moves the highlighted card. A click records its index in
 * lastSelectedPosition and reports it to clickItemListener, but it does not move the highlight, so
 * the caller must call updateCoverFlowView for that. getCurrentSelectedValue and
 * getCurrentTopUpBonusValue read both lists at the last clicked index.
 */
package com.meldalin.android.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.R
import com.meldalin.android.databinding.CellWalletTopupBonusBinding
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.ResourceManger

class WalletTopUpBonusAdapter(
    private val activity: Activity,
    private val clickItemListener: OnItemClick,
    private val iFragmentCommunicator: IFragmentCommunicator,
    private val res: ResourceManger
) : RecyclerView.Adapter<WalletTopUpBonusAdapter.MainViewHolder>() {


    var walletTopUpArrayList = ArrayList<Int>()
    var walletTopUpBonusArrayList = ArrayList<Int>()
    private var currencyName = ""
    /**
     * Index of the highlighted card, changed only by updateCoverFlowView. It starts at 0, so the
     * first card is highlighted until then.
     */
    private var selectedPosition = 0
    private var isCoverFlowSelectedArrayList = arrayListOf<Boolean>(false, false, false)
    /**
     * Index of the last clicked card, read by the two getters. It stays 0 until a click and is not
     * reset by setDataList.
     */
    private var lastSelectedPosition = 0

    /*
         * Interfaces
         */
    interface OnItemClick {
        fun clickItem(pos: Int, amount: Int, bonusAmount: Int)
    }

    interface IFragmentCommunicator {
        fun updateCount(count: Int, amount: Double)
    }

    /**
     * Both lists are cleared and refilled rather than replaced, so the adapter keeps its own list
     * objects. topUpBonusList must have at least as many entries as topUpList, because rows are
     * counted by the top-up list and each row reads the bonus list at the same index.
     */
    fun setDataList(
        topUpList: ArrayList<Int>,
        topUpBonusList: ArrayList<Int>,
        currency: String
    ) {
        currencyName = currency
        this.walletTopUpArrayList.clear()
        walletTopUpBonusArrayList.clear()
        this.walletTopUpArrayList.addAll(topUpList)
        this.walletTopUpBonusArrayList.addAll(topUpBonusList)
        notifyDataSetChanged()
    }

    /**
     * Redraws every row, because both the old and the new highlighted card need rebinding. A
     * position outside the list leaves no card highlighted.
     */
    fun updateCoverFlowView(position: Int) {
        selectedPosition = position

        notifyDataSetChanged()
    }

    inner class MainViewHolder(val binding: CellWalletTopupBonusBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = CellWalletTopupBonusBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MainViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val amount = walletTopUpArrayList[position]
        val topUpBonusAmount = walletTopUpBonusArrayList[position]

        holder.binding.imgCheck.setColorFilter( res.getThemeColor(R.color.firstColor))
        holder.binding.txtBonusAmount.setTextColor( res.getThemeColor(R.color.firstColor))

        val amountFinal = roundDecimal(amount.toDouble())
        val topUpBonusAmountFinal = roundDecimal(topUpBonusAmount.toDouble())

        // Arabic text puts the currency name before the amount; other languages put it after.
        if (isArabic()) {
            holder.binding.txtAmount.text = "$currencyName $amountFinal"
        } else {
            holder.binding.txtAmount.text = "$amountFinal $currencyName"
        }

        if (isArabic()) {
            holder.binding.txtBonusAmount.text = "+${currencyName} $topUpBonusAmountFinal ${activity.getString(R.string.Bonus)}"
        } else {
            holder.binding.txtBonusAmount.text = "+$topUpBonusAmountFinal $currencyName ${activity.getString(R.string.Bonus)}"
        }

        // With a zero bonus the bonus line is hidden and the description names only the amount.
        // Otherwise Get_Bonus is filled with the amount and the bonus, each followed by the
        // currency.
        if (topUpBonusAmount==0){
            holder.binding.txtBonusAmount.gone()
            holder.binding.txtAmountDescription.text=activity.getString(R.string.Top_Up_Title)+" "+amountFinal+" "+currencyName
        }else{
            holder.binding.txtBonusAmount.visible()
            holder.binding.txtAmountDescription.text =
                activity.getString(R.string.Get_Bonus,amountFinal.toString()+" "+currencyName,topUpBonusAmountFinal.toString()+" "+currencyName)
        }

        // Both branches set the tint and visibility, because a recycled holder may still show the
        // state of the row it displayed before.
        if (position == selectedPosition) {
            holder.binding.cnsTopUpAmount.backgroundTintList = ColorStateList.valueOf( res.getThemeColor(R.color.firstColor))
            holder.binding.txtAmountDescription.visible()
            holder.binding.imgCheck.visible()
        } else {
            holder.binding.cnsTopUpAmount.backgroundTintList =
                ColorStateList.valueOf(activity.getColor(R.color.colorEditTextBg))
            holder.binding.txtAmountDescription.gone()
            holder.binding.imgCheck.gone()

        }

        // position is captured at bind time. notifyDataSetChanged rebinds all rows after any data
        // or selection change, so the captured index stays current.
        holder.binding.cnsTopUpAmount.setOnClickListener {
            lastSelectedPosition = position
            clickItemListener.clickItem(
                position,
                walletTopUpArrayList[position],
                walletTopUpBonusArrayList[position]
            )
        }

    }

    override fun getItemCount(): Int {
        return walletTopUpArrayList.size
    }

    /**
     * Throws if lastSelectedPosition is past the end of the list, for example when the list is
     * empty or setDataList has shortened it. Before any click it returns the first amount.
     */
    fun getCurrentSelectedValue(): Double {
        return walletTopUpArrayList[lastSelectedPosition].toDouble()
    }

    fun getCurrentTopUpBonusValue(): Double {
        return walletTopUpBonusArrayList[lastSelectedPosition].toDouble()

    }

}
