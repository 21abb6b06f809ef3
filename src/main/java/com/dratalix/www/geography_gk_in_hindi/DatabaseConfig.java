/*
 * Supplies the database file name that the quiz and result screens both open.
 */
package com.dratalix.www.geography_gk_in_hindi;

public class DatabaseConfig {


    public static String getDatabaseName() {
        return "5050geography05.sqlite";
    }
}
