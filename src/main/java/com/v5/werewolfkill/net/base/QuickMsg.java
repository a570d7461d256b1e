/*
 * Canned chat lines split by game phase; Gson maps the snake_case JSON keys onto these arrays.
 */
package com.v5.werewolfkill.net.base;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class QuickMsg {
    /**
     * Either array stays null when its key is missing from the JSON.
     */
    @SerializedName("night_content")
    String[] nightContent;
    @SerializedName("day_content")
    String[] dayContent;
}
