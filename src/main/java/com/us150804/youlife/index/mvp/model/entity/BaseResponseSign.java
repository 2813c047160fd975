/*
 * Extends the raw OldBaseResponse with five int counters for a sign-in result. Each counter reads
 * 0 until it is set, so an unset counter cannot be told apart from a real zero.
 */
package com.us150804.youlife.index.mvp.model.entity;

import com.us150804.youlife.app.entity.OldBaseResponse;

import java.io.Serializable;

/**
 * Extending the raw type erases the inherited data's generic type, so callers must cast whatever
 * they read from it.
 */
public class BaseResponseSign extends OldBaseResponse implements Serializable {
    private int integral;
    private int day_integral;
    private int continuitydays;
    private int remainluckdrawtimes;
    private int remainingdays;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * The getter and setter keep the field's underscore, day_integral, in their names.
     */
    public int getDay_integral() {
        return day_integral;
    }

    public void setDay_integral(int day_integral) {
        this.day_integral = day_integral;
    }

    public int getContinuitydays() {
        return continuitydays;
    }

    public void setContinuitydays(int continuitydays) {
        this.continuitydays = continuitydays;
    }

    public int getRemainluckdrawtimes() {
        return remainluckdrawtimes;
    }

    public void setRemainluckdrawtimes(int remainluckdrawtimes) {
        this.remainluckdrawtimes = remainluckdrawtimes;
    }

    public int getRemainingdays() {
        return remainingdays;
    }

    public void setRemainingdays(int remainingdays) {
        this.remainingdays = remainingdays;
    }
}
