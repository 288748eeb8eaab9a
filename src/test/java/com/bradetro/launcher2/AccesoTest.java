/*
 * Drives Acceso against a local ServidorColegio whose pass.php answers "clave-del-colegio". The
 * typed password is checked on a background task, and the tests expect a match to open Validar, a
 * mismatch to show a refusal message, and an empty field to send nothing. Each test gets a fresh
 * server on a free port, whose address is saved through Conexion before the activity is built; the
 * last test checks the two Validar buttons.
 */
package com.bradetro.launcher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bradetro.launcher2.Controladores.Acceso;
import com.bradetro.launcher2.Controladores.EstablecerConexion;
import com.bradetro.launcher2.Controladores.ModificarApps;
import com.bradetro.launcher2.Controladores.Validar;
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
import org.robolectric.shadows.ShadowToast;

import servidor.ServidorColegio;

/** The admin's password and the admin screen. */
@RunWith(RobolectricTestRunner.class)
public class AccesoTest {

    /**
     * Paused executor: background tasks queue here and run only when runAll is called, so a test
     * decides when the server is asked.
     */
    private final PausedExecutorService fondo = new PausedExecutorService();
    private ServidorColegio servidor;
    private Activity acceso;

    @Before
    public void setUp() throws Exception {
        servidor = new ServidorColegio(0, "clave-del-colegio", "/sda");
        new Conexion().setUrl(servidor.getBase(), RuntimeEnvironment.getApplication());
        // Set before the activity is built, so any task it starts goes to fondo rather than to the
        // real executor.
        ShadowPausedAsyncTask.overrideExecutor(fondo);
        acceso = Robolectric.buildActivity(Acceso.class).setup().get();
    }

    @After
    public void tearDown() {
        servidor.detener();
    }

    private void ingresar(String texto) {
        ((EditText) acceso.findViewById(R.id.valida)).setText(texto);
        acceso.findViewById(R.id.boton).performClick();
        // runAll performs the request, and idling the main looper then delivers the result on the
        // UI thread; the screen is checked only after both steps.
        fondo.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordDelServidorAbreValidar() {
        ingresar("clave-del-colegio");
        assertEquals(Validar.class.getName(), shadowOf(acceso).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", ((EditText) acceso.findViewById(R.id.valida)).getText().toString());
    }

    @Test
    public void passwordErroneoNoDaPermiso() {
        ingresar("otra");
        assertNull(shadowOf(acceso).getNextStartedActivity());
        assertEquals("No tiene permiso para ingresar", ((TextView) acceso.findViewById(R.id.mensaje)).getText().toString());
        assertEquals("", ((EditText) acceso.findViewById(R.id.valida)).getText().toString());
    }

    @Test
    public void campoVacioNoPreguntaAlServidor() {
        acceso.findViewById(R.id.boton).performClick();
        assertEquals("Ingrese un valor", ShadowToast.getTextOfLatestToast());
        // No queued task shows that the empty field never reached the server.
        assertFalse(fondo.hasQueuedTasks());
    }

    @Test
    public void validarAbreConexionYModificarApps() {
        Activity validar = Robolectric.buildActivity(Validar.class).setup().get();
        validar.findViewById(R.id.conexion).performClick();
        assertEquals(EstablecerConexion.class.getName(), shadowOf(validar).getNextStartedActivity().getComponent().getClassName());
        validar.findViewById(R.id.modificar_apps).performClick();
        assertEquals(ModificarApps.class.getName(), shadowOf(validar).getNextStartedActivity().getComponent().getClassName());
    }
}
