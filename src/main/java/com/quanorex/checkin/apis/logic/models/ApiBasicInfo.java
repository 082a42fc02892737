/*
 * Holds a passenger's identity data for the APIS form: title, given name, surname, gender, birth
 * date, nationality and city of birth. Names and city of birth are free text, while title, gender
 * and nationality use shared model types. Each getter returns the value last set by the
 * constructor or by the matching setter.
 */
package com.quanorex.checkin.apis.logic.models;

import com.quanorex.checkin.models.Gender;
import com.quanorex.core.models.Title;
import com.quanorex.core.services.loc.responses.entities.Country;

import org.joda.time.LocalDate;

/**
 * A passenger's APIS basic information as edited in the form. Every field may be null and can be
 * changed after construction.
 */
public class ApiBasicInfo {

    private Title title;
    private String name;
    private String surname;
    private Gender gender;
    /**
     * A Joda-Time LocalDate, which is a calendar date with no time of day or time zone.
     */
    private LocalDate birthDate;
    /**
     * A location-service Country entity, the same type the address uses for its country.
     */
    private Country nationality;
    private String cityOfBirth;

    /**
     * Each argument is stored as passed, and nothing is validated.
     */
    public ApiBasicInfo(Title title, String name, String surname, Gender gender, LocalDate birthDate,
                        Country nationality, String cityOfBirth) {
        this.title = title;
        this.name = name;
        this.surname = surname;
        this.gender = gender;
        this.birthDate = birthDate;
        this.nationality = nationality;
        this.cityOfBirth = cityOfBirth;
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public LocalDate getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(LocalDate birthDate) {
        this.birthDate = birthDate;
    }

    public Country getNationality() {
        return nationality;
    }

    public void setNationality(Country nationality) {
        this.nationality = nationality;
    }

    public String getCityOfBirth() {
        return cityOfBirth;
    }

    public void setCityOfBirth(String cityOfBirth) {
        this.cityOfBirth = cityOfBirth;
    }
}
