/*
 * Passes the overwrite flag straight to MyBatis Generator's DefaultShellCallback and adds no
 * behaviour of its own.
 */
package com.dalnovex.tools.generator;

import org.mybatis.generator.internal.DefaultShellCallback;

/**
 * MyBatis Generator's shell callback; overwrite says whether existing Java files are replaced.
 */
public class EnsembleShellCallback extends DefaultShellCallback {

    public EnsembleShellCallback(boolean overwrite) {
        super(overwrite);
    }
}
