/*
 * Builds a single-choice modal that lists supported locales by localised name and preselects the
 * one whose code matches the current locale.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.Locale;
import com.vallato.modal.ModalFragment;
import com.vallato.modal.SingleChoiceModal;
import com.vallato.modal.SingleChoiceModalData;
import com.vallato.modal.SingleChoiceModalItem;
import com.vallato.settings.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LanguagePickerFactory {
    public static final LanguagePickerFactory INSTANCE = new LanguagePickerFactory();

    private LanguagePickerFactory() {
    }

    public final ModalFragment createLanguagePicker(Context context, List<Locale> supportedLocales, Locale selectedLocale) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(supportedLocales, "supportedLocales");
        Intrinsics.checkNotNullParameter(selectedLocale, "selectedLocale");
        // Items are added in supportedLocales order, so list position and locale index line up for
        // the selection search below.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportedLocales, 10));
        for (Locale locale : supportedLocales) {
            // Every item gets the same "Language" analytics info; the locale itself is not stored
            // on the item.
            arrayList.add(new SingleChoiceModalItem(locale.getLocalizedName(), null, new Analytics.Info("Language", null), false));
        }
        SingleChoiceModal.Companion factory = SingleChoiceModal.Companion;
        String string = context.getString(R.string.SELECT_YOUR_LANGUAGE_TITLE);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026LECT_YOUR_LANGUAGE_TITLE)");
        Iterator<Locale> it = supportedLocales.iterator();
        int i = 0;
        // Counts positions until a code matches; e.g. codes [en, de, fr] with selected de breaks
        // at i = 1, and no match sets i = -1.
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(it.next().getCode(), selectedLocale.getCode())) {
                break;
            } else {
                i++;
            }
        }
        Integer num = i;
        // An index of -1 is passed through as is when the selected code is absent from the list.
        return factory.create(new SingleChoiceModalData(string, arrayList, num, false, 8, null), "LanguagePicker", true);
    }
}
