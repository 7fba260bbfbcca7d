package client.main.module.impl.misc;

import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;
import client.main.module.settings.impl.ColorSetting;
import client.main.module.settings.impl.ModeSetting;
import client.util.display.render.ColorUtil;

import java.awt.Color;

@ModuleRegister(name = "Theme", type = Category.Visual, desc = "Меняет визуальную тему интерфейса клиента")
public class Theme extends Module {

    public static ModeSetting ThemeMode = new ModeSetting("Тема", "Литка", "Литка", "Вода", "Кровь", "Фиолетовая", "Банановая", "Малинка", "Токсичная", "Оранжавая", "Прикольная", "Своя");


    public static ColorSetting colorc = new ColorSetting("Свой Цвет", ColorUtil.rgba(255, 255, 255, 255)).setVisible(() -> ThemeMode.is("Своя"));

    public static int ClientColor() {

        return getColorTheme();
    }

    public static int ClientColorG() {
        return getColorThemeG();
    }

    public static int GradienColor(int index, float mult) {
        return ColorUtil.gradient((ClientColor()), (ClientColorG()), (int) ((index * mult)), 10);


    }

    private static int getColorThemeG() {
        int color = 0;
        switch (ThemeMode.get()) {
            case "Литка" -> {
                color = new Color(186, 171, 251).getRGB();
            }
            case "Вода" -> {
                color = new Color(186, 199, 255).getRGB();
            }
            case "Кровь" -> {
                color = ColorUtil.reAlphaInt(new Color(255, 175, 175).getRGB(), 255);
            }
            case "Фиолетовая" -> {
                color = ColorUtil.reAlphaInt(new Color(180, 166, 220).getRGB(), 255);
            }
            case "Банановая" -> {
                color = ColorUtil.reAlphaInt(new Color(255, 254, 204).getRGB(), 255);
            }
            case "Малинка" -> {
                color = ColorUtil.reAlphaInt(new Color(250, 186, 211).getRGB(), 255);
            }
            case "Токсичная" -> {
                color = ColorUtil.reAlphaInt(new Color(209, 253, 218).getRGB(), 255);
            }
            case "Оранжавая" -> {
                color = ColorUtil.reAlphaInt(new Color(237, 207, 180).getRGB(), 255);
            }
            case "Прикольная" -> {
                color = ColorUtil.reAlphaInt(new Color(180, 235, 237).getRGB(), 255);
            }
            case "Своя" -> {

                color = ColorUtil.multDark(colorc.get().intValue(), 0.7F);
            }
        }
        return color;
    }

    private static int getColorTheme() {
        int color = 0;
        switch (ThemeMode.get()) {
            case "Литка" -> {
                color = new Color(186, 171, 251).getRGB();
            }
            case "Вода" -> {
                color = new Color(149, 170, 255).getRGB();


            }
            case "Кровь" -> {

                color = ColorUtil.reAlphaInt(new Color(221, 127, 129).getRGB(), 255);


            }
            case "Фиолетовая" -> {

                color = ColorUtil.reAlphaInt(new Color(161, 127, 221).getRGB(), 255);


            }
            case "Банановая" -> {

                color = ColorUtil.reAlphaInt(new Color(221, 218, 127).getRGB(), 255);


            }
            case "Малинка" -> {

                color = ColorUtil.reAlphaInt(new Color(221, 127, 161).getRGB(), 255);


            }
            case "Токсичная" -> {

                color = ColorUtil.reAlphaInt(new Color(127, 221, 144).getRGB(), 255);


            }
            case "Оранжавая" -> {

                color = ColorUtil.reAlphaInt(new Color(221, 177, 127).getRGB(), 255);


            }
            case "Прикольная" -> {

                color = ColorUtil.reAlphaInt(new Color(194, 127, 221).getRGB(), 255);


            }
            case "Своя" -> {

                color = colorc.get().intValue();


            }
        }
        return color;
    }

    @Override
    public void onEnable() {
        super.onEnable();
    }

    @Override
    public void onDisable() {
        super.onDisable();
        // the theme module stays enabled: turning it off switches it straight back on
        toggle();
    }

    public Theme() {
        addSettings(ThemeMode, colorc);
        toggle();

    }


}
