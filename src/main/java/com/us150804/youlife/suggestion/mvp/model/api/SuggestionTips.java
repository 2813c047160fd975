/*
 * Declares no constants and no methods, so it carries no behaviour.
 */
package com.us150804.youlife.suggestion.mvp.model.api;

public interface SuggestionTips {
}
