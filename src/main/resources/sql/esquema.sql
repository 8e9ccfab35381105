-- Esquema de la base de datos del programa. Se puede correr de nuevo: solo crea lo que falta.

-- motivos hallados en la ultima busqueda de motivos
create table if not exists motivos_tmp (
    secuencia varchar,
    sector varchar,
    id_prosite varchar,
    familia varchar,
    motivo varchar
);

-- proteinas halladas en la ultima busqueda de proteinas dado motivos
create table if not exists proteinas_tmp (
    id_prosite varchar,
    proteina varchar,
    sector varchar,
    motivo_rel varchar
);

-- relacion entre los codigos swissprot y los codigos pdb (datos del usuario)
create table if not exists pdbtoswp (
    swp_code varchar,
    pdb_code varchar
);

-- indice de los resguardos: nombre y tipo (motivos o proteinas)
create table if not exists resguardos (
    nombre varchar primary key,
    tipo varchar not null
);

create table if not exists motivos_save (
    secuencia varchar,
    sector varchar,
    id_prosite varchar,
    familia varchar,
    motivo varchar,
    resguardo varchar references resguardos (nombre)
);

create table if not exists proteinas_save (
    id_prosite varchar,
    proteina varchar,
    sector varchar,
    motivo_rel varchar,
    resguardo varchar references resguardos (nombre)
);

-- interacciones del BioGRID local (datos del usuario)
create table if not exists biogrid (
    interactor_a varchar,
    interactor_b varchar,
    sinonimo_a varchar,
    sinonimo_b varchar,
    metodo varchar,
    autor varchar,
    tipo varchar
);
