/*
 * Holds shared Font instances in static fields, each built from a PNG file paired with a JSON file
 * of the same base name. The fields stay null until register() runs, so it must be called before
 * any field is read.
 */
package client.util.display.render.font;

public class Fonts {

    public static Font clickgui, icons, Comfortaa, nur, inter_semibold, icolist, regular, regular_semibold, medium, bold, regular_medium, icotest;

    /**
     * Assigns all twelve fields with newly constructed fonts; calling it again replaces the
     * earlier instances rather than reusing them.
     */
    public static void register() {
        icons = new Font("icons.ttf.png", "icons.ttf.json");
        icolist = new Font("icolist.png", "icolist.json");


        clickgui = new Font("clickgui.png", "clickgui.json");
        nur = new Font("nur.png", "nur.json");
        inter_semibold = new Font("inter_semibold.png", "inter_semibold.json");
        Comfortaa = new Font("Comfortaa.png", "Comfortaa.json");


        regular = new Font("regular.png", "regular.json");
        regular_semibold = new Font("regular_semibold.png", "regular_semibold.json");
        medium = new Font("medium.png", "medium.json");
        bold = new Font("bold.png", "bold.json");
        regular_medium = new Font("regular_medium.png", "regular_medium.json");


        icotest = new Font("icotest.png", "icotest.json");

    }

}
