/*
 * Renders one captured network call as a card showing the URL, headers, request body, status,
 * latency and response. The status text is colored by range, and the details container expands or
 * collapses from a toggle. Both copy buttons hand text to clipboardAction, which
 * setOnCopyClickListener must set before any copy tap.
 */
package com.quanorex.common.debug.ui.view

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewDebugNetlogBinding
import com.quanorex.common.debug.logic.viewmodel.DebugNetworkLogViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DebugNetworkLogItemView(context: Context) : SimpleItemView<DebugNetworkLogViewModel, ItemViewDebugNetlogBinding>(context) {
    /**
     * bind never resets this field, so a view reused for another model keeps its last expanded or
     * collapsed state.
     */
    private var collapsed = true
    var clipboardAction: ((text: String) -> Unit)? = null

    override fun inflateAndBindView(): ItemViewDebugNetlogBinding = ItemViewDebugNetlogBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: DebugNetworkLogViewModel) {
        binding.debugNetLogItemUrl.text = model.url
        binding.debugNetLogItemHeaders.text = model.header
        // Only bodies that parse as a JSON object or array are passed to bindJson; other bodies
        // are not written to the view here.
        if (model.requestBody.isJson()) {
            binding.debugNetLogItemRequestBody.bindJson(model.requestBody)
        }
        binding.debugNetLogItemRequestBody.textSize = 16F
        binding.debugNetLogItemResponseCode.text = model.responseCode
        binding.debugNetLogItemLatency.text = model.responseLatency
        if (model.response.isJson()) {
            binding.debugNetLogItemResponse.bindJson(model.response)
        }

        // toInt throws NumberFormatException on non-numeric text; codes outside 200..599 keep
        // their current color, and a 404, for example, lands in 300..499 and turns orange.
        when (model.responseCode.toInt()) {
            in 200..299 -> binding.debugNetLogItemResponseCode.setTextColor(ContextCompat.getColor(context, R.color.iberia_green))
            in 300..499 -> binding.debugNetLogItemResponseCode.setTextColor(ContextCompat.getColor(context, R.color.orange))
            in 500..599 -> binding.debugNetLogItemResponseCode.setTextColor(ContextCompat.getColor(context, R.color.iberia_light_red))
        }
        // Empty sections are hidden here, and non-empty ones are made visible again.
        if (model.requestBody.isEmpty()) {
            binding.debugNetLogItemRequestBody.visibility = GONE
            binding.debugNetLogItemRequestBodyLabel.visibility = GONE
        } else {
            binding.debugNetLogItemRequestBody.visibility = VISIBLE
            binding.debugNetLogItemRequestBodyLabel.visibility = VISIBLE
        }
        if (model.response.isEmpty()) {
            binding.debugNetLogItemResponse.visibility = GONE
        } else {
            binding.debugNetLogItemResponse.visibility = VISIBLE
        }
        binding.debugNetLogItemToggle.setOnClickListener {
            // Both checks read collapsed before it flips: the first tap shows the container and
            // sets the rotation to 90, and the next hides it and sets it to -90.
            binding.debugNetLogItemContainer.visibility = if (collapsed) VISIBLE else GONE
            binding.debugNetLogItemToggle.rotation = if (collapsed) 90F else -90F
            collapsed = !collapsed
        }

        binding.debugNetLogItemCopy.setOnClickListener {
            // Builds a plain-text dump in which each section is followed by a 20-dash rule made of
            // four 5-dash pieces.
            val log = "URL:" +
                    "\n${model.url}\n" +
                    "-----" + "-----" + "-----" + "-----" +
                    "\nHeaders:\n" +
                    "${model.header}" +
                    "-----" + "-----" + "-----" + "-----" +
                    "\nRequest body:\n" +
                    "${model.requestBody}\n" +
                    "-----" + "-----" + "-----" + "-----" +
                    "\nResponse info:\n" +
                    "${model.responseCode} - ${model.responseLatency}\n" +
                    "-----" + "-----" + "-----" + "-----" +
                    "\nResponse:\n" +
                    "${model.response}\n" +
                    "-----" + "-----" + "-----" + "-----"

            // The !! throws NullPointerException if this is tapped before setOnCopyClickListener
            // has run.
            clipboardAction!!.invoke(log)
        }

        binding.debugNetLogItemResponseCopy.setOnClickListener {
            clipboardAction!!.invoke(model.response)
        }
    }

    /**
     * Tries an object first, then an array, so "{}" and "[1]" return true while "abc" fails both
     * and returns false.
     */
    private fun String.isJson(): Boolean =
        try {
            JSONObject(this); true
        } catch (e: JSONException) {
            try {
                JSONArray(this); true
            } catch (e: JSONException) {
                false
            }
        }

    fun setOnCopyClickListener(action: (text: String) -> Unit) {
        this.clipboardAction = action
    }
}
