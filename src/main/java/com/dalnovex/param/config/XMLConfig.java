/*
 * Wraps one Commons Configuration XMLConfiguration as a lazily created shared instance, turning
 * module and attribute names into dotted keys, with an optional "(index)" to pick one of several
 * same-named elements.
 */
package com.dalnovex.param.config;

import java.util.List;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.XMLConfiguration;

public class XMLConfig {

    private static final String KEY_CONNECTOR = ".";

    private static XMLConfig instance;

    private XMLConfiguration xmlConfig;

    private XMLConfig(String fileName) {
        try {
            xmlConfig = new XMLConfiguration(fileName);
        } catch (ConfigurationException e) {
            e.printStackTrace();
            // The load failure is rethrown unchecked, so getInstance leaves instance null and a
            // later call tries again.
            throw new RuntimeException(e);
        }
    }

    public static XMLConfig getInstance(String fileName){
        // Only the first successfully loaded file name is used; later arguments are ignored.
        if (instance == null) {
            instance = new XMLConfig(fileName);
        }
        return instance;
    }

    public String getStringProperty(String moduleName, String propName) {
        return xmlConfig.getString(moduleName + KEY_CONNECTOR + propName);
    }

    public String getStringProperty(String moduleName, int index, String propName) {
        return xmlConfig.getString(moduleName + "(" + index + ")" + KEY_CONNECTOR + propName);
    }

    public boolean getBooleanProperty(String moduleName, String propName) {
        // Absent keys read as false instead of throwing.
        return xmlConfig.getBoolean(moduleName + KEY_CONNECTOR + propName, false);
    }

    @SuppressWarnings("unchecked")
    public List getListProperty(String moduleName, String propName) {
        return xmlConfig.getList(moduleName + KEY_CONNECTOR + propName);
    }

}
