package com.milevan.bgy;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The program's start under Robolectric, its host here (README: mvn -q test -Dtest=AppStart).
 * Robolectric creates the Application from the manifest; this writes what started under target/.
 * Its name matches none of surefire's default includes, so plain `mvn test` leaves it out.
 */
@RunWith(AppTestRunner.class)
public class AppStart {

    @Test
    public void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        String text = "Application started: " + app.getClass().getName()
                + " (the launcher activity is not in the build yet)\n";
        File out = new File("target/app-start.txt");
        try (FileWriter writer = new FileWriter(out)) {
            writer.write(text);
        }
        System.out.print(text);
    }
}
