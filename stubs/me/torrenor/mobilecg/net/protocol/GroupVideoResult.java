// Stand-in for the vendor SDK's group video info, written for this project; not the vendor's code.
package me.torrenor.mobilecg.net.protocol;

/**
 * What the vendor's server reports about a group video. The project only passes it along.
 */
public class GroupVideoResult {
}
