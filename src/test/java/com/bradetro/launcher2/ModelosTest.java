/*
 * Checks that Alumno and ListaBlanca keep their values in app storage rather than in the object:
 * values set on one instance are read back through a new one. It also checks that Setear on one
 * instance empties every field for all instances, and that the built-in general list is well
 * formed.
 */
package com.bradetro.launcher2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bradetro.launcher2.Modelos.Alumno;
import com.bradetro.launcher2.Modelos.ListaBlanca;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelosTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void alumnoGuardaCadaCampoYSetearLosVacia() {
        Alumno alumno = new Alumno();
        alumno.setId_alumno("A123", context);
        alumno.setNombre_alum("José Núñez", context);
        alumno.setGrado("5to año", context);
        alumno.setSeccion("B", context);
        alumno.setNum_orden("12", context);

        Alumno otro = new Alumno();
        assertEquals("A123", otro.getId_alumno(context));
        assertEquals("José Núñez", otro.getNombre_alum(context));
        assertEquals("5to año", otro.getGrado(context));
        assertEquals("B", otro.getSeccion2(context));
        // The order number is saved as the text "12" and read back as the int 12.
        assertEquals(12, otro.getNum_orden(context));

        // Setear is called on otro but checked through alumno, so the clearing reaches the shared
        // storage; afterwards the text fields read "" and the order number reads 0.
        otro.Setear(context);
        assertEquals("", alumno.getId_alumno(context));
        assertEquals("", alumno.getNombre_alum(context));
        assertEquals("", alumno.getGrado(context));
        assertEquals("", alumno.getSeccion2(context));
        assertEquals(0, alumno.getNum_orden(context));
    }

    @Test
    public void listaBlancaGuardaCadaListaEnSuArchivo() {
        ListaBlanca lista = new ListaBlanca();
        lista.setLista("com.android.camera2--Cámara#", context);
        lista.setAppInstalar("instalar", context);
        lista.setAppDesInstalar("desinstalar", context);
        lista.setAppListaPackage("paquetes", context);
        lista.setAppListaNombre("Configuración", context);

        ListaBlanca otra = new ListaBlanca();
        assertEquals("com.android.camera2--Cámara#", otra.getLista(context));
        assertEquals("instalar", otra.getAppInstalar(context));
        assertEquals("desinstalar", otra.getAppDesInstalar(context));
        assertEquals("paquetes", otra.getAppListaPackage(context));
        assertEquals("Configuración", otra.getAppListaNombre(context));
    }

    @Test
    public void listaGeneralSeParteEnPaqueteYNombre() {
        String[] entradas = new ListaBlanca().getListaGeneral().split("#");
        for (String entrada : entradas) {
            // Each '#'-separated entry must split on "--" into exactly a package and a name; the
            // entry itself is the failure message.
            assertEquals(entrada, 2, entrada.split("--").length);
        }
        assertEquals("com.android.chrome--Chrome", entradas[0]);
        assertEquals("com.google.android.apps.youtube.mango--YouTube Go", entradas[entradas.length - 1]);
    }
}
