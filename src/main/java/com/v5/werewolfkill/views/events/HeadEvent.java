/*
 * Carries the head view that was tapped, posted on the EventBus by AbstractHeadView; Lombok
 * generates its constructors and accessors.
 */
package com.v5.werewolfkill.views.events;

import com.v5.werewolfkill.views.head.AbstractHeadView;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class HeadEvent {
    @Getter
    AbstractHeadView headView;
}
