/*
 * Declares no members; the class exists only as a named, empty type.
 */
package com.ixvera.iamin;

public class DataBindingInfo {
}
