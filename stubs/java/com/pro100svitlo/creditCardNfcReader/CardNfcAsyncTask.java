// Stand-in for creditCardNfcReader (com.github.pro100svitlo, not served by the registry): only the
// members this app calls. There is no EMV card reader here: a tag intent is answered with
// unknownEmvCard(), and the card number and expiry stay null.
package com.pro100svitlo.creditCardNfcReader;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

public class CardNfcAsyncTask {

    public interface CardNfcInterface {
        void startNfcReadCard();

        void cardIsReadyToRead();

        void doNotMoveCardSoFast();

        void unknownEmvCard();

        void cardWithLockedNfc();

        void finishNfcReadCard();
    }

    private String cardNumber;
    private String cardExpireDate;

    private CardNfcAsyncTask(Builder builder) {
        Tag tag = builder.intent == null ? null : builder.intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null && builder.from != null) {
            builder.from.startNfcReadCard();
            builder.from.unknownEmvCard();
            builder.from.finishNfcReadCard();
        }
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardExpireDate() {
        return cardExpireDate;
    }

    public static class Builder {
        private final CardNfcInterface from;
        private final Intent intent;
        private final boolean hideLoad;

        public Builder(CardNfcInterface from, Intent intent, boolean hideLoad) {
            this.from = from;
            this.intent = intent;
            this.hideLoad = hideLoad;
        }

        public CardNfcAsyncTask build() {
            return new CardNfcAsyncTask(this);
        }
    }
}
