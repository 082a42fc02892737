/*
 * Groups an infant's basic info with up to three optional identification documents: mandatory,
 * optional and visa. It also reports whether the chosen nationality is the USA.
 */
package com.quanorex.checkin.ui.requiredFields.viewModels;

import androidx.annotation.Nullable;

@Deprecated
public class InfantInfoViewModel {
	private final BasicInfoViewModel basicInfo;
	@Nullable
	private final IdentificationDocumentViewModel mandatoryIdentificationDocument;
	@Nullable
	private final IdentificationDocumentViewModel optionalIdentificationDocument;
	@Nullable
	private final IdentificationDocumentViewModel visaIdentificationDocument;

	public InfantInfoViewModel(
			BasicInfoViewModel basicInfo,
			@Nullable IdentificationDocumentViewModel mandatoryIdentificationDocument,
			@Nullable IdentificationDocumentViewModel optionalIdentificationDocument,
			@Nullable IdentificationDocumentViewModel visaIdentificationDocument) {
		this.basicInfo = basicInfo;
		this.mandatoryIdentificationDocument = mandatoryIdentificationDocument;
		this.optionalIdentificationDocument = optionalIdentificationDocument;
		this.visaIdentificationDocument = visaIdentificationDocument;
	}

	@Nullable
	public IdentificationDocumentViewModel getMandatoryIdentificationDocument() {
		return mandatoryIdentificationDocument;
	}

	public BasicInfoViewModel getBasicInfo() {
		return basicInfo;
	}

	@Nullable
	public IdentificationDocumentViewModel getOptionalIdentificationDocument() {
		return optionalIdentificationDocument;
	}

	@Nullable
	public IdentificationDocumentViewModel getVisaIdentificationDocument() {
		return visaIdentificationDocument;
	}

	/**
	 * Returns false when no nationality is set and otherwise defers to Country.isUSA. A null
	 * basicInfo throws here.
	 */
	public boolean hasNationalityUSASelected() {
		if (basicInfo.getNationality() == null) {
			return false;
		}
		return basicInfo.getNationality().isUSA();
	}
}
