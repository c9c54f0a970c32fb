/*
 * A RecyclerView adapter for a refund screen. Each ordered item shows its line price, its quantity
 * and name, and a tri-state check box with minus and plus buttons for choosing how many units to
 * refund. An expandable section lists add-ons with their own counts, deselected ingredients and
 * the customer comment. Every choice is written straight into the OrderItemDetail and its
 * customization items (tempQuantity and the selected flags), and the listener's onUpdateData is
 * called after each change so the caller can recompute totals. Add-on rows are inflated on one
 * background thread and attached through a main-thread Handler, and a per-bind token discards work
 * from stale binds.
 */
package com.welnelor.neighbours.activeOrder.adapter

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.welnelor.neighbours.OrderHistoryEntity.OrderItemDetail
import com.welnelor.neighbours.R
import com.welnelor.neighbours.activity.HomeActivity
import com.welnelor.neighbours.databinding.ItemRefundBinding
import com.welnelor.neighbours.interfaces.onUpdateRefundDataListener
import com.welnelor.neighbours.utility.BuildConfig
import com.welnelor.neighbours.utility.CheckBoxTriStates
import com.welnelor.neighbours.utility.Utils

import java.text.DecimalFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The adapter edits the objects in list in place, so the caller reads refund choices from the same
 * list it passed in. A null list makes getItemCount throw.
 */
class RefundItemsAdapter(
    private val context: Context,
    private val list: List<OrderItemDetail>?,
    private val listener: onUpdateRefundDataListener
) :
    RecyclerView.Adapter<RefundItemsAdapter.ViewHolder>() {

    /**
     * A single thread runs the add-on tasks one at a time, in the order the binds submitted them.
     */
    private val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Posts to the main looper run in the order they are posted, so for one bind an add-on heading
     * is attached before the item rows that follow it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRefundBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list?.get(position)

        item?.let {
            // The pattern allows at most two fraction digits, and the minimum forces two. For
            // example, 3.5 is shown as "3.50" and 1234.5 as "1234.50".
            val decimal = DecimalFormat("##.##")
            decimal.minimumFractionDigits = 2
            // The line total is unit price times ordered quantity. For example, price 2.5 and
            // quantity "3" give 7.5, shown as the currency symbol followed by "7.50". A null price
            // or quantity throws here.
            holder.binding.itemPrice.text =
                BuildConfig.CURRENCY_SYMBOL + decimal.format(
                    it.price!!.toFloat() * it.quantity!!.toFloat()
                )
            // This reads back the symbol-prefixed text set just above, so the two assignments must
            // stay in this order.
            holder.binding.itemPrice.text =
                Utils.ManageCurrencyPosition(holder.binding.itemPrice.text.toString())
            holder.binding.itemQuantity.text =
                it.quantity + " x " + it.items!!.name
            // Rows are recycled, so old add-on, deselection and comment views are cleared before
            // this item's are added again. Work posted by an earlier bind of this row finds
            // another token in the layout's tag and adds nothing.
            holder.binding.addOnsLayout.removeAllViews()
            // A fresh Any is compared by identity (!==), so no two binds can ever share a token.
            val bindToken = Any()
            holder.binding.addOnsLayout.tag = bindToken

            // Views are inflated on the background thread, but they are only filled in and
            // attached inside main-thread posts.
            backgroundExecutor.execute {
                val vi = LayoutInflater.from(context)
                // HomeActivity.isItemsSelected is read when the task runs, not when the bind
                // starts. If it is false, or the item has no customizations, the row gets no
                // add-on views, only the deselection and comment views.
                if (HomeActivity.isItemsSelected && it.items!!.customizationObjectList != null && it.items!!.customizationObjectList!!
                        .isNotEmpty()
                ) {
                    for (customizationObject in it.items!!.customizationObjectList!!) {
                        // A customization with a null or empty name is skipped together with all
                        // of its items.
                        if (!TextUtils.isEmpty(customizationObject.name)) {

                            // The parent is passed so layout params are resolved, but attachToRoot
                            // is false because attaching happens later on the main thread.
                            val addOnView =
                                vi.inflate(
                                    R.layout.custom_addon_view,
                                    holder.binding.addOnsLayout,
                                    false
                                )
                            // The heading is posted before any of its items, so it lands above
                            // them in addOnsLayout.
                            mainHandler.post {
                                if (holder.binding.addOnsLayout.tag !== bindToken) return@post
                                (addOnView.findViewById<View>(R.id.itemTxtName) as AppCompatTextView).text =
                                    customizationObject.name
                                holder.binding.addOnsLayout.addView(addOnView)
                            }

                            // Any customization with a name must have a non-null item list, or the
                            // background task throws.
                            for (customizationItem in customizationObject.customizationItemList!!) {
                                val addOnItemView = vi.inflate(
                                    R.layout.custom_addon_refund_item_view,
                                    holder.binding.addOnsLayout,
                                    false
                                )
                                // Each add-on item gets its own post, and its lambdas keep this
                                // iteration's customizationItem, so every row edits its own model
                                // object.
                                mainHandler.post {
                                    if (holder.binding.addOnsLayout.tag !== bindToken) return@post
                                    val cbSubItemCheck =
                                        addOnItemView.findViewById<CheckBoxTriStates>(R.id.cb_sub_item_check)
                                    val btnSubItemQtyMinus =
                                        addOnItemView.findViewById<AppCompatButton>(R.id.btn_sub_item_minus)
                                    val tvSubItemQty =
                                        addOnItemView.findViewById<AppCompatTextView>(R.id.tv_sub_item_qty)
                                    val btnSubItemQtyPlus =
                                        addOnItemView.findViewById<AppCompatButton>(R.id.btn_sub_item_plus)
                                    val addOnName =
                                        addOnItemView.findViewById<AppCompatTextView>(R.id.addOnName)
                                    val addOnPrice =
                                        addOnItemView.findViewById<AppCompatTextView>(R.id.addOnPrice)

                                    addOnName.text = customizationItem.name
                                    addOnPrice.text =
                                        BuildConfig.CURRENCY_SYMBOL + decimal.format(
                                            customizationItem.price
                                        )
                                    addOnPrice.text =
                                        Utils.ManageCurrencyPosition(addOnPrice.text.toString())

                                    // The initial state comes from the saved count against the
                                    // parent's ordered quantity. With 3 ordered: 0 gives -1, 2
                                    // gives 0, and 3 gives 1.
                                    cbSubItemCheck.state =
                                        getCheckBoxState(
                                            customizationItem.tempQuantity,
                                            it.quantity!!.toInt()
                                        )
                                    tvSubItemQty.text = customizationItem.tempQuantity.toString()
                                    // The branch follows the state the check box holds when the
                                    // listener runs. The count is brought in line with that state:
                                    // 1 selects the full ordered quantity, 0 ensures at least one,
                                    // and -1 clears the count to zero.
                                    cbSubItemCheck.setOnClickListener { _ ->
                                        if (cbSubItemCheck.state == 1) {
                                            customizationItem.isSubItemSelected = true
                                            customizationItem.tempQuantity = it.quantity!!.toInt()
                                            tvSubItemQty.text =
                                                customizationItem.tempQuantity.toString()
                                        } else if (cbSubItemCheck.state == 0) {
                                            customizationItem.isSubItemSelected = true
                                            if (customizationItem.tempQuantity == 0) {
                                                customizationItem.tempQuantity = 1
                                                tvSubItemQty.text =
                                                    customizationItem.tempQuantity.toString()
                                            }
                                        } else if (cbSubItemCheck.state == -1) {
                                            customizationItem.isSubItemSelected = false
                                            if (customizationItem.tempQuantity != 0) {
                                                customizationItem.tempQuantity = 0
                                                tvSubItemQty.text =
                                                    customizationItem.tempQuantity.toString()
                                            }
                                        }

                                        // The model is updated first so the listener reads the new
                                        // count. Unlike the item-level controls, this row's views
                                        // are updated directly, and the adapter is not refreshed.
                                        listener.onUpdateData()
                                    }

                                    // The count never drops below zero, and the check box follows
                                    // the new count. With 2 ordered, going from 2 to 1 gives state
                                    // 0, and going from 1 to 0 gives -1.
                                    btnSubItemQtyMinus.setOnClickListener { _ ->
                                        if (customizationItem.tempQuantity > 0) {
                                            customizationItem.tempQuantity--
                                            tvSubItemQty.text =
                                                customizationItem.tempQuantity.toString()
                                            cbSubItemCheck.state =
                                                getCheckBoxState(
                                                    customizationItem.tempQuantity,
                                                    it.quantity!!.toInt()
                                                )
                                            listener.onUpdateData()
                                        }
                                    }

                                    // An add-on's count is capped at the parent item's ordered
                                    // quantity, not at any quantity of the add-on itself.
                                    btnSubItemQtyPlus.setOnClickListener { _ ->
                                        if (customizationItem.tempQuantity < it.quantity!!.toInt()) {
                                            customizationItem.tempQuantity++
                                            tvSubItemQty.text =
                                                customizationItem.tempQuantity.toString()
                                            cbSubItemCheck.state =
                                                getCheckBoxState(
                                                    customizationItem.tempQuantity,
                                                    it.quantity!!.toInt()
                                                )
                                            listener.onUpdateData()
                                        }
                                    }
                                    holder.binding.addOnsLayout.addView(addOnItemView)
                                }
                            }
                        }
                    }
                }
            }

            // If the row is rebound before this post runs, the token check skips every view, text
            // and listener below for this bind.
            mainHandler.post {
                if (holder.binding.addOnsLayout.tag !== bindToken) return@post
                // Non-null deselection names are joined with " | ". For example, [A, null, B]
                // gives "A | B": A is added, the null is skipped, and then the separator and B are
                // added.
                var deselectItemsNameText = ""
                if (it.items!!.deselectionsObjectList != null) {
                    for (itemPos in 0 until it.items!!.deselectionsObjectList!!.size) {
                        if (itemPos != 0 && it.items!!.deselectionsObjectList!![itemPos].name != null) deselectItemsNameText =
                            "$deselectItemsNameText | "
                        if (it.items!!.deselectionsObjectList!![itemPos].name != null) deselectItemsNameText =
                            deselectItemsNameText + it.items!!.deselectionsObjectList!![itemPos].name
                    }
                }
                // Trimming means a string of only spaces adds no view.
                if (deselectItemsNameText.trim().isNotEmpty()) {
                    // With a null root, the inflated view's own layout_ attributes are not applied
                    // when it is added to addOnsLayout.
                    val inflater = context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    val rootView =
                        inflater!!.inflate(R.layout.custom_remvoe_item_view, null, false)
                    val itemTxtName = rootView
                        .findViewById<View>(R.id.itemTxtName) as AppCompatTextView
                    val itemTxtSubject = rootView
                        .findViewById<View>(R.id.itemTxtSubject) as AppCompatTextView
                    // Deselections use red text and the comment uses black, but both use the same
                    // layout.
                    itemTxtName.setTextColor(context.resources.getColor(R.color.red_color))
                    itemTxtSubject.setTextColor(context.resources.getColor(R.color.red_color))
                    itemTxtName.text = context.getString(R.string.LBL_PLEASE_REMOVE)
                    itemTxtSubject.text = deselectItemsNameText
                    holder.binding.addOnsLayout.addView(rootView)
                }

                // A comment view is added only when the comment is non-null and not empty.
                if (it.comment != null && it.comment.isNotEmpty()) {
                    val inflater = context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    val commentView =
                        inflater!!.inflate(R.layout.custom_remvoe_item_view, null, false)
                    val itemTxtName = commentView
                        .findViewById<View>(R.id.itemTxtName) as AppCompatTextView
                    val itemTxtSubject = commentView
                        .findViewById<View>(R.id.itemTxtSubject) as AppCompatTextView
                    itemTxtName.setTextColor(context.resources.getColor(R.color.colorBlack))
                    itemTxtSubject.setTextColor(context.resources.getColor(R.color.colorBlack))
                    itemTxtName.text = context.getString(R.string.LBL_COMMENT)
                    itemTxtSubject.text = it.comment
                    holder.binding.addOnsLayout.addView(commentView)
                }

                // The underline flag is OR-ed in, so other paint flags are kept and a recycled row
                // that already has it is unchanged.
                holder.binding.tvItemQty.text = it.tempQuantity.toString()
                holder.binding.tvItemQty.paintFlags =
                    holder.binding.tvItemQty.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                holder.binding.cbItemCheck.state =
                    getCheckBoxState(it.tempQuantity, it.quantity!!.toInt())
                // The item-level check box uses the same three-way rule as the add-ons. Afterwards
                // every row is rebound, so the count and state on screen are redrawn from the
                // model.
                holder.binding.cbItemCheck.setOnClickListener { _ ->
                    if (holder.binding.cbItemCheck.state == 1) {
                        it.isItemSelected = true
                        it.tempQuantity = it.quantity!!.toInt()
                    } else if (holder.binding.cbItemCheck.state == 0) {
                        it.isItemSelected = true
                        if (it.tempQuantity == 0) {
                            it.tempQuantity = 1
                        }
                    } else if (holder.binding.cbItemCheck.state == -1) {
                        it.isItemSelected = false
                        if (it.tempQuantity != 0) {
                            it.tempQuantity = 0
                        }
                    }
                    listener.onUpdateData()
                    // Rebinding gives each row a new token and rebuilds its add-on views, so posts
                    // still pending from earlier binds add nothing.
                    notifyDataSetChanged()
                }

                // The count stops at zero, and reaching zero marks the item unselected. For
                // example, 1 becomes 0 and the item is deselected. The state set on the check box
                // here is replaced by the rebind that follows.
                holder.binding.btnItemQtyMinus.setOnClickListener { _ ->
                    if (it.tempQuantity > 0) {
                        it.tempQuantity -= 1

                        if (it.tempQuantity == 0) {
                            it.isItemSelected = false
                        } else {
                            it.isItemSelected = true
                        }
                        holder.binding.cbItemCheck.isChecked = it.isItemSelected
                        listener.onUpdateData()
                        notifyDataSetChanged()
                    }
                }

                // The increment runs only while the count is between 0 and one below the ordered
                // quantity. With 3 ordered, 2 becomes 3, and 3 stays 3.
                holder.binding.btnItemQtyPlus.setOnClickListener { _ ->
                    if (it.tempQuantity >= 0 && it.tempQuantity < it.quantity!!.toInt()) {
                        it.tempQuantity += 1
                        it.isItemSelected = true
                        holder.binding.cbItemCheck.isChecked = it.isItemSelected
                        listener.onUpdateData()
                        notifyDataSetChanged()
                    }
                }

                // The expanded state is stored on the item as well as on the view. Only this
                // handler changes it; binding restores it from the item.
                holder.binding.addOnsLayout.visibility = if (it.isAdOnVisible) View.VISIBLE else View.GONE
                // The arrow points up when the add-ons are shown and down when they are hidden.
                holder.binding.ivItemRefundArrow.setImageResource(if (it.isAdOnVisible) R.drawable.ic_up_arrow else R.drawable.ic_down_arrow)
                // The toggle reads the layout's current visibility. Because binding sets that
                // visibility from isAdOnVisible, the view and the item agree.
                holder.itemView.setOnClickListener { _ ->
                    if (holder.binding.addOnsLayout.visibility == View.VISIBLE) {
                        it.isAdOnVisible = false
                        holder.binding.addOnsLayout.visibility = View.GONE
                        holder.binding.ivItemRefundArrow.setImageResource(R.drawable.ic_down_arrow)
                    } else {
                        it.isAdOnVisible = true
                        holder.binding.addOnsLayout.visibility = View.VISIBLE
                        holder.binding.ivItemRefundArrow.setImageResource(R.drawable.ic_up_arrow)
                    }
                }
            }
        }
    }

    /**
     * The row count is the list size. A null list throws here.
     */
    override fun getItemCount(): Int {
        return list!!.size
    }

    /**
     * The holder keeps the generated binding, so bind code reaches each row view without lookups.
     */
    inner class ViewHolder(val binding: ItemRefundBinding) :
        RecyclerView.ViewHolder(binding.root)

    // 1 = whole quantity selected, 0 = partly selected, -1 = nothing selected
    private fun getCheckBoxState(currentQuantity: Int, totalQuantity: Int): Int {
        /**
         * With a total of 3: a count of 3 gives 1, a count of 1 or 2 gives 0, and 0 gives -1. A
         * negative count or one above the total also gives -1. A total of 0 with a count of 0
         * gives 1.
         */
        return if (currentQuantity == totalQuantity) 1 else if (currentQuantity in 1..<totalQuantity) 0 else -1
    }
}
