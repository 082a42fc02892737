/*
 * Immutable holder for a person's basic details: gender, title, given name, surname, birth date,
 * nationality and city of birth.
 */
package com.quanorex.checkin.ui.requiredFields.viewModels;

import com.quanorex.checkin.models.Gender;
import com.quanorex.core.services.loc.responses.entities.Country;

import org.joda.time.LocalDate;

public class BasicInfoViewModel {

	private final Gender gender;
	private final String title;
	private final String name;
	private final String surname;
	private final LocalDate dateOfBirth;
	private final Country nationality;
	private final String cityOfBirth;

	/**
	 * Stores each argument exactly as passed, with no checks, so any of them may be null.
	 */
	public BasicInfoViewModel(
			Gender gender,
			String title,
			String name,
			String surname,
			LocalDate dateOfBirth,
			Country nationality,
			String cityOfBirth) {
		this.gender = gender;
		this.title = title;
		this.name = name;
		this.surname = surname;
		this.dateOfBirth = dateOfBirth;
		this.nationality = nationality;
		this.cityOfBirth = cityOfBirth;
	}

	public Gender getGender() {
		return gender;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public String getSurname() {
		return surname;
	}

	public LocalDate getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * May return null; the USA nationality checks in the other view models test for this before
	 * using the value.
	 */
	public Country getNationality() {
		return nationality;
	}

	public String getCityOfBirth() {
		return cityOfBirth;
	}
}
