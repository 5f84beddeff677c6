package com.quaberio.model;

import java.io.Serializable;

/**
 * One entry of ScoreDetailModel's scoreDetails.
 */
public class ScoreDetail implements Serializable {
}
