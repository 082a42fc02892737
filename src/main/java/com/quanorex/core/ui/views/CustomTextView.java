/*
 * A text view that reads font, underline, strike-through and capitalization from XML attributes in
 * init, and re-applies the chosen capitalization after each update call or setCapitalized. The two
 * update overloads bind either a plain string or a field view model (button, picker or text field)
 * to text, enabled state, visibility, hint and a red-bordered invalid background. setRequired
 * appends a red asterisk and puts back the earlier text when cleared. The view is its own focus
 * listener, so the soft keyboard is hidden whenever it gains focus.
 */
package com.quanorex.core.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.quanorex.android.R;
import com.quanorex.core.androidUtils.FontUtils;
import com.quanorex.core.ui.utils.TextConverter;
import com.quanorex.core.ui.viewModels.ButtonFieldViewModel;
import com.quanorex.core.ui.viewModels.FieldViewModel;
import com.quanorex.core.ui.viewModels.PickerFieldViewModel;
import com.quanorex.core.ui.viewModels.TextFieldViewModel;
import com.quanorex.core.utils.AndroidUtils;

import rx.functions.Action0;

public class CustomTextView extends AppCompatTextView implements View.OnFocusChangeListener {

    public enum CapitalizeType {
        NONE("none"),
        FIRST_CHARACTER("first"),
        WORDS("words"),
        ALL("all");

        CapitalizeType(String label) {
        }

        /**
         * The constructor discards each label, so matching is against the constant names only, and
         * unknown strings fall back to FIRST_CHARACTER; "first" therefore ends up as
         * FIRST_CHARACTER through the default branch, while "words" and "all" match directly.
         */
        public static CapitalizeType toCapitalizeType(String capitalizeString) {
            if (capitalizeString.equalsIgnoreCase(NONE.name())) {
                return NONE;
            } else if (capitalizeString.equalsIgnoreCase(FIRST_CHARACTER.name())) {
                return FIRST_CHARACTER;
            } else if (capitalizeString.equalsIgnoreCase(WORDS.name())) {
                return WORDS;
            } else if (capitalizeString.equalsIgnoreCase(ALL.name())) {
                return ALL;
            } else {
                return FIRST_CHARACTER;
            }
        }
    }

    private boolean required = false;
    /**
     * Stays null until set from the capitalize attribute or setCapitalized, and while null
     * capitalize() leaves the text unchanged.
     */
    private CapitalizeType capitalizeType;
    /**
     * Text captured just before the asterisk is added, so clearing the required flag restores it;
     * any text set while required is replaced by this value on clearing.
     */
    private CharSequence originalText;

    public CustomTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * A null string only hides the view and keeps the previous text; text containing "**" is
     * passed through TextConverter first.
     */
    public void update(String text) {
        if (text == null) {
            setVisibility(View.GONE);
        } else if (text.contains("**")) {
            setText(new TextConverter().convertString(getContext(), text));
        } else {
            setText(text);
        }
        capitalize();
    }

    public void setFontWithName(String fontName) {
        if (fontName != null) {
            setTypeface(FontUtils.getFontWithName(getContext(), fontName));
        } else {
            // With no font name, falls back to the default typeface but keeps the current
            // bold/italic style.
            setTypeface(Typeface.DEFAULT, this.getTypeface().getStyle());
        }
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {

        // Only real transitions change the text, so calling this twice with true adds a single
        // asterisk.
        if (required) {
            if (!this.required) {
                this.required = true;
                this.originalText = this.getText();
                setText(FontUtils.addRedAsteriskToText(getContext(), this.getText()));
            }
        } else {
            if (this.required) {
                this.required = false;
                setText(originalText);
            }
        }
    }

    public void setValid(boolean isValid) {
        if (isValid) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        } else {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_bordered_red));
        }
    }

    public void update(FieldViewModel viewModel) {

        // Any model that is neither a button nor a picker is cast to TextFieldViewModel, so
        // another subtype fails with ClassCastException. Button and picker models keep the
        // previous text when their value is null, whereas a text model's value is set as given.
        if (viewModel instanceof ButtonFieldViewModel) {
            ButtonFieldViewModel buttonFieldViewModel = (ButtonFieldViewModel) viewModel;
            setEnabled(buttonFieldViewModel.getEnabled());
            if (buttonFieldViewModel.getValue() != null) {
                setText(buttonFieldViewModel.getValue());
            }
            setVisibility(buttonFieldViewModel.getVisible() ? View.VISIBLE : View.GONE);
        } else if (viewModel instanceof PickerFieldViewModel) {
            PickerFieldViewModel pickerFieldViewModel = (PickerFieldViewModel) viewModel;
            setVisibility(pickerFieldViewModel.getVisible() ? View.VISIBLE : View.GONE);
            if (pickerFieldViewModel.getValue() != null) {
                setText(pickerFieldViewModel.getValue().getLabel());
            }
            updateValidState(pickerFieldViewModel);
        } else {
            TextFieldViewModel textFieldViewModel = (TextFieldViewModel) viewModel;
            setText(textFieldViewModel.getValue());
            updateHint(textFieldViewModel);
            setEnabled(textFieldViewModel.getEnabled());
            setVisibility(textFieldViewModel.getVisible() ? View.VISIBLE : View.GONE);
            updateValidState(textFieldViewModel);
        }

        capitalize();
    }

    public void onClicked(final Action0 onClicked) {
        setOnClickListener((view) -> onClicked.call());
    }

    protected void init(Context context, AttributeSet attrs) {

        // Registering itself here is what makes onFocusChange hide the keyboard; a later
        // setOnFocusChangeListener call replaces it.
        setOnFocusChangeListener(this);

        if (attrs != null) {
            String fontName = FontUtils.getFontNameFromStyles(context, attrs);
            boolean shouldBeUnderlined = FontUtils.shouldBeUnderlined(context, attrs);

            if (shouldBeUnderlined) {
                int paintFlags = getPaintFlags();
                setPaintFlags(paintFlags | Paint.UNDERLINE_TEXT_FLAG);
            }

            setFontWithName(fontName);

            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFont, 0, 0);
            // index 5 of CustomFont: strike-through flag
            if (a.hasValue(5)) {
                boolean strike = a.getBoolean(5, false);
                if (strike)
                    setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }

            // index 1 of CustomFont: capitalize type
            if (a.hasValue(1)) {
                String capitalize = a.getString(1);
                capitalizeType = CapitalizeType.toCapitalizeType(capitalize);
            }

            a.recycle();
        }

        // Applies the capitalize attribute to any text already set from XML.
        capitalize();
    }

    /**
     * Each branch rebuilds the text from a plain String, so styling spans on the current text are
     * not kept once a capitalize type is set. Empty text returns early because charAt(0) would
     * throw. For FIRST_CHARACTER, "hELLO World" is lowercased and becomes "Hello world".
     */
    private void capitalize() {
        if (capitalizeType == CapitalizeType.FIRST_CHARACTER) {
            if (getText() == null || getText().toString().isEmpty()) return;
            String text = getText().toString().toLowerCase();
            setText(Character.toUpperCase(text.charAt(0)) + text.substring(1));
        } else if (capitalizeType == CapitalizeType.WORDS) {
            if (getText() == null || getText().toString().isEmpty()) return;
            setText(capitalizeWords(getText().toString().toLowerCase()));
        } else if (capitalizeType == CapitalizeType.ALL) {
            if (getText() == null || getText().toString().isEmpty()) return;
            setText(getText().toString().toUpperCase());
        }
    }

    /**
     * Only whitespace starts a new word, so "jean-paul o'neil" becomes "Jean-paul O'neil"; the
     * caller has already lowercased the input.
     */
    private static String capitalizeWords(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                builder.append(c);
            } else if (startOfWord) {
                builder.append(Character.toUpperCase(c));
                startOfWord = false;
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Takes effect on the current text at once; later plain setText calls are not re-capitalized,
     * only update() calls are.
     */
    public void setCapitalized(CapitalizeType capitalize) {
        this.capitalizeType = capitalize;
        capitalize();
    }

    protected void updateValidState(FieldViewModel viewModel) {
        // An invalid model is shown red only once it is dirty: valid false with dirty false yields
        // isValid true and the transparent background.
        boolean isValid = viewModel.getValid() || !viewModel.getDirty();
        setValid(isValid);
    }

    protected void updateHint(FieldViewModel viewModel) {
        // A null hint leaves the previous hint in place.
        if (viewModel.getHint() != null) {
            setHint(viewModel.getHint());
        }
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        if (isFocused) {
            AndroidUtils.hideKeyboard(view);
        }
    }
}
