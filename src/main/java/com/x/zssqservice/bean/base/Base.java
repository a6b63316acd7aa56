package com.x.zssqservice.bean.base;

import java.io.Serializable;

/**
 * Envelope of the chapter service answers: {ok: true, ...}.
 */
public class Base implements Serializable {
    public boolean ok;
}
