/*
 * Payload of an activation reply: the Activation records and a description; Lombok supplies
 * accessors and both constructors.
 */
package com.v5.werewolfkill.net.activate;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ActivationResult {
     Activation[] activations;
     String desc;
}
