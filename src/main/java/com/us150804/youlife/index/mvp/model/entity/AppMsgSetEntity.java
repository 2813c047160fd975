/*
 * Carries a set of message notification settings as plain fields with getters and setters. Six of
 * the settings are ints that read 0 until set. The seventh, voicekey, is a String that reads null
 * until set.
 */
package com.us150804.youlife.index.mvp.model.entity;

public class AppMsgSetEntity {

    private int chatreceive;
    private int chatdetails;
    private int voiceopen;
    private String voicekey;
    private int shockopen;
    private int nightopen;
    private int carremind;

    public int getChatreceive() {
        return chatreceive;
    }

    public void setChatreceive(int chatreceive) {
        this.chatreceive = chatreceive;
    }

    public int getChatdetails() {
        return chatdetails;
    }

    public void setChatdetails(int chatdetails) {
        this.chatdetails = chatdetails;
    }

    public int getVoiceopen() {
        return voiceopen;
    }

    public void setVoiceopen(int voiceopen) {
        this.voiceopen = voiceopen;
    }

    /**
     * Unlike the int getters, this can return null, because no default is put in place of a
     * missing key.
     */
    public String getVoicekey() {
        return voicekey;
    }

    /**
     * Stores the value as given, with no trimming or null check.
     */
    public void setVoicekey(String voicekey) {
        this.voicekey = voicekey;
    }

    public int getShockopen() {
        return shockopen;
    }

    public void setShockopen(int shockopen) {
        this.shockopen = shockopen;
    }

    public int getNightopen() {
        return nightopen;
    }

    public void setNightopen(int nightopen) {
        this.nightopen = nightopen;
    }

    public int getCarremind() {
        return carremind;
    }

    public void setCarremind(int carremind) {
        this.carremind = carremind;
    }
}
