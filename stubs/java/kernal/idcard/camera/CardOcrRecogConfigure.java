// Stand-in for the Kernal ID-card OCR SDK (kernal.idcard.camera.CardOcrRecogConfigure): the settings of the next scan.
package kernal.idcard.camera;

import android.content.Context;

import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;

public class CardOcrRecogConfigure {

    private static final CardOcrRecogConfigure INSTANCE = new CardOcrRecogConfigure();

    private int language;
    private boolean saveCut;
    private int nMainId;
    private int nSubID;
    private int flag;
    private int nCropType;
    private DefaultPicSavePath savePath;

    public static CardOcrRecogConfigure getInstance() {
        return INSTANCE;
    }

    public CardOcrRecogConfigure initLanguage(Context context) {
        return this;
    }

    public CardOcrRecogConfigure initLanguage(int language) {
        this.language = language;
        return this;
    }

    public CardOcrRecogConfigure setSaveCut(boolean saveCut) {
        this.saveCut = saveCut;
        return this;
    }

    public CardOcrRecogConfigure setnMainId(int nMainId) {
        this.nMainId = nMainId;
        return this;
    }

    public CardOcrRecogConfigure setnSubID(int nSubID) {
        this.nSubID = nSubID;
        return this;
    }

    public CardOcrRecogConfigure setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public CardOcrRecogConfigure setnCropType(int nCropType) {
        this.nCropType = nCropType;
        return this;
    }

    public CardOcrRecogConfigure setSavePath(DefaultPicSavePath savePath) {
        this.savePath = savePath;
        return this;
    }
}
