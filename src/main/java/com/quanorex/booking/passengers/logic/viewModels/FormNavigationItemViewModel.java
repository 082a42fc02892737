/*
 * Holds the label, int image resource and selected flag for one navigation entry; the constructor
 * sets all three and the getters only return them.
 */
package com.quanorex.booking.passengers.logic.viewModels;

public class FormNavigationItemViewModel
{
    private final String    label;
    private final boolean   selected;
    private       int       imageResource;


    /**
     * Arguments come as label, image, selected, unlike the field order.
     */
    public FormNavigationItemViewModel(String label, int imageResource, boolean selected)
    {
        this.label = label;
        this.imageResource = imageResource;
        this.selected = selected;
    }


    public String getLabel()
    {
        return label;
    }


    public boolean isSelected()
    {
        return selected;
    }


    public int getImageResource()
    {
        return imageResource;
    }
}
