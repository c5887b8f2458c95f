/*
 * Has no fields, so reading a body into it keeps no data.
 */
package com.quadatro.quadatro.network.respone;

public class AddOrSubtractGoodsResponse {
}
