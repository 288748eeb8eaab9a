package com.bradetro.launcher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.bradetro.launcher2.Controladores.EstablecerConexion;
import com.bradetro.launcher2.Controladores.InicioSesion;
import com.bradetro.launcher2.Modelos.Alumno;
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

/** The server connection and the student's login. */
@RunWith(RobolectricTestRunner.class)
public class EstablecerConexionTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PausedExecutorService fondo = new PausedExecutorService();
    private ServidorColegio servidor;

    @Before
    public void setUp() throws Exception {
        servidor = new ServidorColegio(0, "clave", "/sda");
        ShadowPausedAsyncTask.overrideExecutor(fondo);
    }

    @After
    public void tearDown() {
        servidor.detener();
    }

    @Test
    public void comprobarEnLineaGuardaLaDireccionQueDaElServidorSoloSiResponde() {
        String base = servidor.getBase().replace("127.0.0.1", "localhost");
        new Conexion().setUrl(base + "/otra", context);
        Activity conexion = Robolectric.buildActivity(EstablecerConexion.class).setup().get();
        conexion.findViewById(R.id.comprobar).performClick();
        fondo.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // The path /sda/otra gets a 404 from the server, and the test expects the old URL to be
        // kept and a failure toast to be shown.
        assertEquals(base + "/otra", new Conexion().getUrl(context));
        assertEquals("No se pudo conectar con el servidor", ShadowToast.getTextOfLatestToast());

        new Conexion().setUrl(base, context);
        conexion.findViewById(R.id.comprobar).performClick();
        fondo.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://" + servidor.getDireccion(), new Conexion().getUrl(context));
        assertEquals("CONECTADO", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void comprobarSinRedNoGuardaNada() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen is expected to warn about Wifi without queuing any
        // request, so no URL is saved.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity conexion = Robolectric.buildActivity(EstablecerConexion.class).setup().get();
        conexion.findViewById(R.id.comprobar).performClick();
        assertEquals("Verifique su conexión Wifi", ShadowToast.getTextOfLatestToast());
        assertFalse(fondo.hasQueuedTasks());
        assertEquals("", new Conexion().getUrl(context));
    }

    @Test
    public void inicioDeSesionGuardaElCodigoDelAlumno() {
        Activity conexion = Robolectric.buildActivity(EstablecerConexion.class).setup().get();
        conexion.findViewById(R.id.sesion).performClick();
        Intent i = shadowOf(conexion).getNextStartedActivity();
        assertEquals(InicioSesion.class.getName(), i.getComponent().getClassName());

        // The intent captured from EstablecerConexion is passed on, so InicioSesion starts as it
        // would after the tap.
        Activity sesion = Robolectric.buildActivity(InicioSesion.class, i).setup().get();
        sesion.findViewById(R.id.ingresar).performClick();
        assertEquals("Ingrese un valor", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(sesion).getNextStartedActivity());
        // The empty code is refused before Alumno is written, so no code has been saved yet.
        assertEquals("", new Alumno().getId_alumno(context));

        ((EditText) sesion.findViewById(R.id.id_alumno)).setText("A123");
        sesion.findViewById(R.id.ingresar).performClick();
        assertEquals("A123", new Alumno().getId_alumno(context));
        assertEquals(MainActivity.class.getName(), shadowOf(sesion).getNextStartedActivity().getComponent().getClassName());
    }
}
