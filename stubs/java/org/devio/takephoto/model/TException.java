// Stand-in for TakePhoto 4.x (org.devio.takephoto.model.TException): a pick or crop that cannot be done.
package org.devio.takephoto.model;

public class TException extends Exception {

    private final String detailMessage;

    public TException(String detailMessage) {
        super(detailMessage);
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
