/*
 * Has no fields, so it serializes as an empty JSON object inside CreateCartParams.
 */
package com.evtetec.core.beans.payment.params;

public class DeviceDataForCartRequest {
}
