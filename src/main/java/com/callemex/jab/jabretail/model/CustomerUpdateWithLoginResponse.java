/*
 * Empty type: no field of this customer update reply is mapped.
 */
package com.callemex.jab.jabretail.model;


public class CustomerUpdateWithLoginResponse {
}
