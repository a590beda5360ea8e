/*
 * Two fixed integer key identifiers, exposed as public constants on a final class.
 */
package com.netflix.mediaclient.service.deviceauth.esn.constants;

public final class EsnConstants {
   
    public static final int FIRST_KEY_ID = 1968407021;
  
    public static final int SECOND_KEY_ID = -539265469;
}
