package com.quaberio.model;

import java.io.Serializable;

/**
 * Base of the models that Gson reads from the server's data.
 */
public class DollBaseModel implements Serializable {
}
