/*
 * Shared constants: a charset name and four int codes named for order address, activity and bank
 * steps.
 */
package com.quadatro.quadatro.acticity.base;

public interface ConstantValue {
    String ENCONDING = "UTF-8";

    int ORDER_ADDRESS = 1002;
    int ORDER_ACTIVITY = 1001;
    int ORDER_BANK = 1004;
    int ORDER_BANK_RESULT = 1005;

}
