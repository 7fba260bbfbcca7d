package client.main.module.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleRegister {
    String name();
    String desc() default "Хули смотриш?.";
    int key() default 0;
    Category type();
}
