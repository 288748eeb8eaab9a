/*
 * Persists several app lists as whole strings in private app files and supplies a fixed master
 * list of package names with display labels. Each setter overwrites one file with the string's
 * bytes, and the matching getter reads that file back in full, returning empty text when it cannot
 * be opened. No parsing happens here, so callers own the format of the stored lists. In the fixed
 * list, '--' separates a package name from its label and '#' closes each entry.
 */
package com.bradetro.launcher2.Modelos;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ListaBlanca {

    /**
     * Decodes lista_blanca.txt as UTF-8 one character at a time. An IOException, including a
     * missing file, yields empty text after the stack trace is printed.
     */
    public String getLista(Context context){
        String lista="";
        try {
            InputStreamReader fin1 = new InputStreamReader(context.openFileInput("lista_blanca.txt"), "UTF-8");
            int c1;
            lista = "";
            while ( (c1 = fin1.read()) != -1) {
                lista = lista + Character.toString((char)c1);
            }
            fin1.close();
        } catch (IOException io) {
            lista = "";
            io.printStackTrace();
        }
        return lista;
    }

    /**
     * MODE_PRIVATE truncates the file first, so the new list replaces the old one entirely instead
     * of being appended. Write failures are ignored, and a null list throws NullPointerException,
     * which is not caught.
     */
    public void setLista(String lista, Context context) {
        FileOutputStream writer;
        try {
            writer = context.openFileOutput("lista_blanca.txt", context.MODE_PRIVATE);
            writer.write(lista.getBytes());
            writer.close();
        } catch (IOException e) {

        }
    }

    public String getAppInstalar(Context context){
        String lista="";
        try {
            FileInputStream fin1 = context.openFileInput("lista_instalar.txt");
            int c1;
            lista = "";
            // Turns each raw byte into one char with no charset decoding, so single-byte text such
            // as ASCII package names reads back as written.
            while ( (c1 = fin1.read()) != -1) {
                lista = lista + Character.toString((char)c1);
            }
            fin1.close();
        } catch (IOException io) {
            lista = "";
        }
        // Logs the content at error level under the tag lista_negra, even when it is the empty
        // fallback. getAppDesInstalar, getAppListaPackage and getAppListaNombre log under the same
        // tag, so the tag alone does not show which of the four readers wrote a line.
        Log.e("lista_negra", lista );
        return lista;
    }

    /**
     * Overwrites lista_instalar.txt the same way setLista does; getAppInstalar reads this file.
     */
    public void setAppInstalar(String lista, Context context) {
        FileOutputStream writer;
        try {
            writer = context.openFileOutput("lista_instalar.txt", context.MODE_PRIVATE);
            writer.write(lista.getBytes());
            writer.close();
        } catch (IOException e) {

        }
    }

    public String getAppDesInstalar(Context context){
        String lista="";
        try {
            // Uses the same byte-per-char read as getAppInstalar, on lista_desinstalar.txt. A file
            // that was never written gives empty text with no stack trace, unlike getLista.
            FileInputStream fin1 = context.openFileInput("lista_desinstalar.txt");
            int c1;
            lista = "";
            while ( (c1 = fin1.read()) != -1) {
                lista = lista + Character.toString((char)c1);
            }
            fin1.close();
        } catch (IOException io) {
            lista = "";
        }
        Log.e("lista_negra", lista );
        return lista;
    }

    /**
     * Replaces the uninstall list file in full, and a failed write is not reported to the caller.
     */
    public void setAppDesInstalar(String lista, Context context) {
        FileOutputStream writer;
        try {
            writer = context.openFileOutput("lista_desinstalar.txt", context.MODE_PRIVATE);
            writer.write(lista.getBytes());
            writer.close();
        } catch (IOException e) {

        }
    }

    public String getAppListaPackage(Context context){
        String lista="";
        try {
            // Reads byte by byte into chars, as getAppInstalar does. The package list is kept
            // apart from the name list that getAppListaNombre reads.
            FileInputStream fin1 = context.openFileInput("lista_app_lista_package.txt");
            int c1;
            lista = "";
            while ( (c1 = fin1.read()) != -1) {
                lista = lista + Character.toString((char)c1);
            }
            fin1.close();
        } catch (IOException io) {
            lista = "";
        }
        Log.e("lista_negra", lista );
        return lista;
    }

    /**
     * Nothing here ties this write to setAppListaNombre; each of the two files changes only when
     * its own setter is called.
     */
    public void setAppListaPackage(String lista, Context context) {
        FileOutputStream writer;
        try {
            writer = context.openFileOutput("lista_app_lista_package.txt", context.MODE_PRIVATE);
            writer.write(lista.getBytes());
            writer.close();
        } catch (IOException e) {

        }
    }

    public String getAppListaNombre(Context context){
        String lista="";
        try {
            // Unlike the other app-list readers, this one decodes UTF-8, so accented labels such
            // as "Cámara", which getBytes stores as multibyte sequences on Android, come back as
            // single characters.
            InputStreamReader fin1 = new InputStreamReader(context.openFileInput("lista_app_lista_nombre.txt"), "UTF-8");
            int c1;
            lista = "";
            while ( (c1 = fin1.read()) != -1) {
                lista = lista + Character.toString((char)c1);
            }
            fin1.close();
        } catch (IOException io) {
            lista = "";
        }
        Log.e("lista_negra", lista );
        return lista;
    }

    /**
     * Writes the name list with the default charset, which is UTF-8 on Android and matches the
     * decoder in getAppListaNombre.
     */
    public void setAppListaNombre(String lista, Context context) {
        FileOutputStream writer;
        try {
            writer = context.openFileOutput("lista_app_lista_nombre.txt", context.MODE_PRIVATE);
            writer.write(lista.getBytes());
            writer.close();
        } catch (IOException e) {

        }
    }

    /**
     * Returns a fixed list held in code instead of a stored file, so it needs no Context and gives
     * the same text on every call.
     */
    public String getListaGeneral(){
        // As an example, the entry "com.android.deskclock--Reloj#" holds the package
        // com.android.deskclock and the label Reloj. Some labels repeat across different packages,
        // such as Cámara, Galería and Calendario.
        String lista="com.android.chrome--Chrome#com.android.contacts--Contactos#com.android.deskclock--Reloj#com.android.settings--Configuración#com.android.vending--Play Store#com.android.wantjoin.settings--Modo de niños#com.google.android.apps.docs--Drive#com.google.android.apps.maps--Maps#com.google.android.apps.photos--Fotos#com.google.android.apps.tachyon--Meet#com.google.android.apps.youtube.music--YT Music#com.google.android.calendar--Calendario#com.google.android.gm--Gmail#com.google.android.videos--Google TV#com.google.android.youtube--YouTube#com.mediatek.camera--Cámara#com.tblenovo.center--Centro de la tableta#com.adobe.lrmobile--Lightroom#com.canva.editor--Canva#com.dev47apps.droidcam--DroidCam#com.google.android.apps.docs.editors.docs--Documentos#com.google.android.apps.docs.editors.sheets--Hojas de cálculo#com.google.android.apps.docs.editors.slides--Diapositivas#com.google.android.calculator--Calculadora#com.bradetro.launcher2--Launcher 2.0#com.microsoft.office.outlook--Outlook#com.android.fmradio--Radio FM#com.dolby.daxappui--DAX#com.google.android.apps.googleassistant--Asistente#com.google.android.apps.podcasts--Podcasts#com.google.android.googlequicksearchbox--Google#com.google.android.keep--Notas de Keep#air.com.EXswap.Mindomo--Mindomo#app.poster.maker.postermaker.flyer.designer--Poster Maker#august.mendeleev.quiz--Tabla Periódica Game#catecismo.iglesia.catolica.AOVIUEJBSGUASDZKJS--Catecismo#com.AnatomyLearning.Anatomy3DViewer3--AnatomyLearning#com.AugmentedClass.AClass--MetAClass#com.RApp.Chemistry--RappChemistry#com.ZombieStudio.GeometryAR--Geometry-AR#com.adobe.psmobile--Photoshop Express#com.adobe.spark.post--Adobe Express#com.adsk.sketchbook--Sketchbook#com.alphainventor.filemanager--Gestor de archivos +#com.andropenoffice--AndrOpen Office#com.anydesk.anydeskandroid--AnyDesk#com.bcp.innovacxion.yapeapp--Yape#com.bezapps.flowdiademo--FlowdiaDiagrams#com.bumex.android.bumeran--Bumeran#com.cryptobees.mimind--miMind#com.dic_o.dico_eng_spa--DIC-o Diccionario Inglés-Español#com.duolingo--Duolingo#com.example.evaluacionessda--EvaluacionesSDA#com.fortinet.forticlient_vpn--FortiClient VPN#com.golondrina.argeo--Argeo Realidad Aumentada#com.google.android.apps.jam--Jamboard#com.google.android.apps.meetings--Meet (original)#com.google.android.apps.nbu.files--Files#com.google.android.apps.translate--Traductor#com.google.earth--Earth#com.iim.kiwilex--Kiwilex#com.infraware.office.link--Polaris Office#com.bradetro.mensajeriasda--SDA Instant Messaging v. 2.3.2#com.bradetro.mobile.appbook--AppBook#com.inglesdivino.vectorassetcreator--Gráficos Vectoriales#com.leosites.geografiadeperu--Geografía de Perú#com.media.bestrecorder.audiorecorder--Grabadora de voz#com.microsoft.office.officehubrow--Office#com.microsoft.skydrive--OneDrive#com.microsoft.teams--Teams#com.mimio.mobile--MimioMobile#com.mobisystems.msdict.embedded.wireless.oxford.dictionaryofenglish--Ox. En. Dict#com.mobisystems.office--OfficeSuite#com.network.sinonimos--Diccionario Sinónimos#com.niksoftware.snapseed--Snapseed#com.panareadigital.Nearpod--Nearpod#com.pixlr.express--Pixlr#com.poster.popart.maker--Poster PopArt#com.prezi.android--Prezi#com.quizizz_mobile--Quizizz#com.realvnc.viewer.android--VNC Viewer#com.rireto.ARConicas--ARConicas#com.rsupport.mvagent--Mobizen#com.syc.librototal.El_Libro_Total--El Libro Total#com.tblenovo.lenovotips--Asistente#com.teamviewer.quicksupport.market--QuickSupport#com.teejay.trebedit--TrebEdit#com.visual3dscience.humananatomy--Human Anatomy#com.wallwisher.Padlet--Padlet#com.wondershare.filmorago--Filmora#es.rae.dle--Diccionario#in.pantherstudio.arscienceeducationlearning--AR3D Science#la.santa.biblia.catolica.espanol--La Biblia#livio.pack.lang.en_US--Inglés#mendeleev.redlime--Tabla Periódica#no.mobitroll.kahoot.android--Kahoot!#org.geogebra.android--Graficadora#org.geogebra.android.calculator.suite--GeoGebra#org.geogebra.android.g3d--Calculadora 3D#org.geogebra.android.geometry--Geometría#org.geogebra.android.scicalc--Sci Calc#org.kidinov.awd--AWD IDE For Web dev#org.scratch--Scratch#org.wordpress.android--WordPress#photoeditor.cutout.backgrounderaser--Background Eraser Quitar fondo delas fotos#pop.bubble.bezier--Pluma Vector SVG#poster.maker.designer.scopic--Poster Maker#qrcodereader.barcodescanner.scan.qrscanner--Lector de códigos QR y de barras Lector QR#us.zoom.videomeetings--Zoom#com.handycloset.android.eraser--Background Eraser#com.sec.android.app.popupcalculator--Calculadora#com.samsung.android.calendar--Calendario#com.samsung.android.app.contacts--Contactos#com.samsung.android.email.provider--Correo electrónico#com.sec.android.app.camera--Cámara#com.sec.android.app.samsungapps--Galaxy Store#com.sec.android.gallery3d--Galería#com.sec.android.app.sbrowser--Internet#com.sec.android.app.myfiles--Mis archivos#com.google.android.music--Play Música#com.sec.android.app.clockpackage--Reloj#com.samsung.android.voc--Samsung Members#com.samsung.android.app.notes--Samsung Notes#com.google.android.apps.assistant--Asistente#com.android.camera2--Cámara#com.android.gallery3d--Galería#com.google.android.apps.photosgo--Galería#com.google.android.gm.lite--Gmail#com.google.android.apps.searchlite--Google#com.android.soundrecorder--Grabadora de sonido#com.google.android.apps.mapslite--Maps Go#com.google.android.apps.messaging--Mensajes#com.android.dialer--Teléfono#com.google.android.apps.youtube.mango--YouTube Go#";
        // Logs the whole list at error level on every call before returning it.
        Log.e("lalistageneral", lista );
        return lista;
    }
}
