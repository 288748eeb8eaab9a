/*
 * Taps each home button in turn and checks that the started intent names the matching screen, then
 * builds that screen from the intent to show it starts without error. The server and saved URL
 * give the screens a live address, while the paused executor, never run, keeps any background task
 * from making a request.
 */
package com.bradetro.launcher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bradetro.launcher2.Controladores.Acceso;
import com.bradetro.launcher2.Controladores.AppListaActividades;
import com.bradetro.launcher2.Controladores.MiQr;
import com.bradetro.launcher2.Servicios.Conexion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import servidor.ServidorColegio;

/** The start: the launcher's home opens each screen, and each screen comes up. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ServidorColegio servidor;

    @Before
    public void setUp() throws Exception {
        servidor = new ServidorColegio(0, "clave", "/sda");
        new Conexion().setUrl(servidor.getBase(), RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
    }

    @After
    public void tearDown() {
        servidor.detener();
    }

    @Test
    public void cadaBotonAbreSuPantalla() {
        Activity inicio = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are parallel: the button at index n must open pantallas[n].
        int[] botones = {R.id.aplicaciones, R.id.miqr, R.id.administrador};
        Class<?>[] pantallas = {AppListaActividades.class, MiQr.class, Acceso.class};
        for (int n = 0; n < botones.length; n++) {
            inicio.findViewById(botones[n]).performClick();
            Intent i = shadowOf(inicio).getNextStartedActivity();
            assertEquals(pantallas[n].getName(), i.getComponent().getClassName());
            // asSubclass turns Class<?> into a Class of Activity, which buildActivity requires.
            assertNotNull(Robolectric.buildActivity(pantallas[n].asSubclass(Activity.class), i).setup().get());
        }
    }
}
