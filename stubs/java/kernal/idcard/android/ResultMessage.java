// Stand-in for the Kernal ID-card OCR SDK (kernal.idcard.android.ResultMessage): what a recognition read off a card.
package kernal.idcard.android;

import java.io.Serializable;

public class ResultMessage implements Serializable {

    /** Which card (side) was recognised, e.g. 2 front and 3 back of a second-generation ID card. */
    public int ReturnRecogIDCard;
    /** The recognised fields by index. */
    public String[] GetRecogResult;
}
