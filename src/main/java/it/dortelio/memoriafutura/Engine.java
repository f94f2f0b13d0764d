/*
 * Data model that Gson fills from the bundled feed JSON. Each entry holds one year's key, title,
 * color, icons and menu list, and each menu item holds a title, icon, link and background.
 */
package it.dortelio.memoriafutura;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Engine {

    /**
     * The JSON key "year" is read into argomento, and GlobalContext matches it against the stored
     * selected year.
     */
    @SerializedName("year")
    public String argomento;

    @SerializedName("icon")
    public String icon;

    @SerializedName("iconRight")
    public String iconRight;

    @SerializedName("menu")
    public ArrayList<Menu> menu;

    @SerializedName("title")
    public String titolo;

    @SerializedName("color")
    public String color;


    public static class Menu {

        @SerializedName("title")
        public String titoloMenu;

        @SerializedName("icon")
        public String iconMenu;

        @SerializedName("linkURL")
        public String linkMenu;

        @SerializedName("background")
        public String backgroundMenu;

    }

}
