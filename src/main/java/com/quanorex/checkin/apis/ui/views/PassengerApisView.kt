/*
 * Lays out one passenger's full set of travel data as six stacked sections: basic info, three
 * document sections and two addresses. bind hands each section its own slice of the
 * PassengerFieldsViewModel. The other methods only forward a listener or a command to one section
 * and keep no state of their own. Document sections take rx Action2 listeners, while address
 * sections take Kotlin function types.
 */
package com.quanorex.checkin.apis.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewPassengerApisBinding
import com.quanorex.checkin.apis.logic.viewModels.PassengerFieldsViewModel
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.core.ui.base.ImpCustomViewGroup
import rx.functions.Action0
import rx.functions.Action2

class PassengerApisView : ImpCustomViewGroup<PassengerFieldsViewModel, ViewPassengerApisBinding> {

    //Constructors

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    //ImpCustomViewGroup

    override fun afterInit() {
        orientation = VERTICAL
    }

    override fun inflateAndBind(): ViewPassengerApisBinding {
        return ViewPassengerApisBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Order carries no dependency here, because each call touches a different child binding.
     */
    override fun bind(model: PassengerFieldsViewModel) {
        binding.basicInfoView.bind(model.basicInfoFields)
        binding.mandatoryDocumentView.bind(model.mandatoryDocumentFields)
        binding.optionalDocumentView.bind(model.optionalDocumentFields)
        binding.visaDocumentView.bind(model.visaDocumentFields)
        binding.destinationAddressView.bind(model.destinationAddressFields)
        binding.homeAddressView.bind(model.homeAddressFields)
    }

    //public

    fun onBasicInfoFieldUpdated(listener: Action2<ApisViewController.BasicInfoField, Any>){
        binding.basicInfoView.onFieldUpdated(listener)
    }

    /**
     * Mandatory, optional and visa sections each need their own listener registration; one call
     * does not cover the others.
     */
    fun onMandatoryDocumentFieldUpdated(listener: Action2<ApisViewController.DocumentField, Any?>){
        binding.mandatoryDocumentView.onFieldUpdated(listener)
    }

    fun onOptionalDocumentFieldUpdated(listener: Action2<ApisViewController.DocumentField, Any?>){
        binding.optionalDocumentView.onFieldUpdated(listener)
    }

    fun onVisaDocumentFieldUpdated(listener: Action2<ApisViewController.DocumentField, Any?>){
        binding.visaDocumentView.onFieldUpdated(listener)
    }

    fun onDestinationAddressFieldUpdated(listener: (ApisViewController.AddressField, Any?) -> Unit){
        binding.destinationAddressView.onFieldUpdated(listener)
    }

    fun onHomeAddressFieldUpdated(listener: (ApisViewController.AddressField, Any?) -> Unit){
        binding.homeAddressView.onFieldUpdated(listener)
    }

    /**
     * Although the parameter is typed nullable, the listener must be non-null: the assertion
     * throws NullPointerException on null before the section sees it.
     */
    fun onDestinationAddressStatesRequired(listener: Action0?){
        binding.destinationAddressView.onAddressStatesRequired(listener!!)
    }

    fun onHomeAddressStatesRequired(listener: Action0?){
        binding.homeAddressView.onAddressStatesRequired(listener!!)
    }

    /**
     * Opens the state picker of the destination section only; the home section has its own method
     * below.
     */
    fun openDestinationAddressStatePicker(){
        binding.destinationAddressView.openStatePicker()
    }

    fun openHomeAddressStatePicker(){
        binding.homeAddressView.openStatePicker()
    }
}
