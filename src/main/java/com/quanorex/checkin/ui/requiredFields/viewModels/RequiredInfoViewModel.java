/*
 * Aggregates a passenger's required information: basic info, residency and destination addresses,
 * required and optional identification documents, visa and infant info. It adds two derived
 * checks, one on the chosen nationality and one on the optional document's type, each read from
 * the stored parts.
 */
package com.quanorex.checkin.ui.requiredFields.viewModels;

public class RequiredInfoViewModel {

	/**
	 * Fields are package-private and not final, so code in this package can replace them after
	 * construction and the getters will return the new values.
	 */
	BasicInfoViewModel basicInfo;
	AddressInfoViewModel residencyAddress;
	AddressInfoViewModel destinationAddress;
	IdentificationDocumentViewModel requiredIdentificationDocument;
	IdentificationDocumentViewModel optionalIdentificationDocument;
	IdentificationDocumentViewModel visa;
	InfantInfoViewModel infantInfo;

	public RequiredInfoViewModel(BasicInfoViewModel basicInfo,
								 AddressInfoViewModel residencyAddress,
								 AddressInfoViewModel destinationAddress,
								 IdentificationDocumentViewModel requiredIdentificationDocument,
								 IdentificationDocumentViewModel optionalIdentificationDocument,
								 IdentificationDocumentViewModel visa,
								 InfantInfoViewModel infantInfo) {
		this.basicInfo = basicInfo;
		this.residencyAddress = residencyAddress;
		this.destinationAddress = destinationAddress;
		this.requiredIdentificationDocument = requiredIdentificationDocument;
		this.optionalIdentificationDocument = optionalIdentificationDocument;
		this.visa = visa;
		this.infantInfo = infantInfo;
	}

	public BasicInfoViewModel getBasicInfo() {
		return basicInfo;
	}

	public AddressInfoViewModel getResidencyAddress() {
		return residencyAddress;
	}

	public AddressInfoViewModel getDestinationAddress() {
		return destinationAddress;
	}

	public IdentificationDocumentViewModel getRequiredIdentificationDocument() {
		return requiredIdentificationDocument;
	}

	public IdentificationDocumentViewModel getOptionalIdentificationDocument() {
		return optionalIdentificationDocument;
	}

	public IdentificationDocumentViewModel getVisa() {
		return visa;
	}

	public InfantInfoViewModel getInfantInfo() {
		return infantInfo;
	}

	/**
	 * Null nationality gives false, otherwise Country.isUSA decides; basicInfo must be non-null or
	 * this throws.
	 */
	public boolean hasNationalityUSASelected() {
		if (basicInfo.getNationality() == null) {
			return false;
		}
		return basicInfo.getNationality().isUSA();
	}

	/**
	 * optionalIdentificationDocument is dereferenced without a check and must be non-null. A null
	 * document type gives false, otherwise isGreenCard decides.
	 */
	public boolean hasGreencardSelected() {
		return optionalIdentificationDocument.getDocumentType() != null
				&& optionalIdentificationDocument.getDocumentType().isGreenCard();
	}

}
