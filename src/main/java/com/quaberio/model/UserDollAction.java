/*
 * Serializable type with no fields, so Gson keeps no key from its JSON.
 */
package com.quaberio.model;

import java.io.Serializable;

public class UserDollAction implements Serializable {
}
