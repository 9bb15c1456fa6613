package com.ixvera.iamin.ui.home.bean;

import java.io.Serializable;

/**
 * The data of works/edit and works/getTopMessage. No caller reads any of it; only the response
 * code is checked.
 */
public class UserHomeBean implements Serializable {
}
