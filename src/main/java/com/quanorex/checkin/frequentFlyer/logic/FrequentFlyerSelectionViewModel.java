/*
 * Pairs a chosen frequent-flyer program type with a membership number and the list of program
 * types to choose from, and turns the pair back into a FrequentFlyer through toFrequentFlyer.
 */
package com.quanorex.checkin.frequentFlyer.logic;

import com.quanorex.checkin.models.FrequentFlyer;
import com.quanorex.checkin.models.FrequentFlyerType;
import com.quanorex.core.utils.Lists;

import java.util.List;

@Deprecated
public class FrequentFlyerSelectionViewModel
{
    private List<FrequentFlyerType> companies;
    private String                  number;
    private FrequentFlyerType       frequentFlyerType;


    public FrequentFlyerSelectionViewModel(FrequentFlyer frequentFlyer, List<FrequentFlyerType> companies)
    {
        this.companies = companies;
        if (frequentFlyer != null)
        {
            this.number = frequentFlyer.getNumber();

            // Matches the flyer's company against each type's IATA company code; the flyer's
            // getCompany must be non-null or the equals call throws.
            this.frequentFlyerType = Lists.find(companies, type -> {
                return frequentFlyer.getCompany().equals(type.getIataCompanyCode());
            });
        }
    }


    /**
     * Leaves companies unset, so getCompanies returns null for instances built this way.
     */
    public FrequentFlyerSelectionViewModel(FrequentFlyerType frequentFlyerType, String number)
    {
        this.frequentFlyerType = frequentFlyerType;
        this.number = number;
    }


    public List<FrequentFlyerType> getCompanies()
    {
        return companies;
    }


    public FrequentFlyerType getFrequentFlyerType()
    {
        return frequentFlyerType;
    }


    public String getNumber()
    {
        return number;
    }


    public FrequentFlyer toFrequentFlyer()
    {
        // Requires frequentFlyerType to be set; if the first constructor got a null flyer it stays
        // null, and this call then throws NullPointerException.
        return new FrequentFlyer(frequentFlyerType.getIataCompanyCode(), number, null);
    }


}
